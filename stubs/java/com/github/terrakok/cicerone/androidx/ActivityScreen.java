// Stand-in for the navigation library com.github.terrakok:cicerone (its androidx part), which is
// not served here. Written from the app's callers (app/navigation/screens/BaseNavigator and the
// screens), not from the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone.androidx;

import android.content.Context;
import android.content.Intent;

import com.github.terrakok.cicerone.Screen;

/** A screen shown as an activity, started with the intent it builds. */
public interface ActivityScreen extends Screen {
    Intent createIntent(Context context);
}
