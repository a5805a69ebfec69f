// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

/** A destination the router can navigate to. */
public interface Screen {
    /** Identifies the screen in the navigator's back stack; the class name unless overridden. */
    default String getScreenKey() {
        return getClass().getName();
    }
}
