// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

/** Returned by {@link Router#setResultListener}; dispose() unregisters the listener. */
@FunctionalInterface
public interface ResultListenerHandler {
    void dispose();
}
