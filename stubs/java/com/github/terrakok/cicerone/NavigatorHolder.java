// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

/**
 * Where an activity attaches its navigator while it is in the foreground. Commands sent while no
 * navigator is attached wait here and are applied, in order, once one is set.
 */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
