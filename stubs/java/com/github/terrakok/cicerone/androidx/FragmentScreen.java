// Stand-in for the navigation library com.github.terrakok:cicerone (its androidx part), which is
// not served here. Written from the app's callers (app/navigation/screens/BaseNavigator and the
// screens), not from the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone.androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Screen;

/** A screen shown as a fragment in the navigator's container. */
public interface FragmentScreen extends Screen {
    /**
     * Builds the fragment for {@link AppNavigator}'s own fragment handling. The app's screens
     * leave this as it is (null) because its navigators create the fragments themselves.
     */
    default Fragment createFragment(FragmentFactory factory) {
        // The library has no default; screens implement it.
        return null;
    }
}
