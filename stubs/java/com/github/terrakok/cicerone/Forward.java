// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

/** Opens a screen on top of the current one. */
public final class Forward implements Command {
    private final Screen screen;

    public Forward(Screen screen) {
        if (screen == null) {
            throw new NullPointerException("screen == null");
        }
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    @Override
    public String toString() {
        return "Forward(" + screen + ")";
    }
}
