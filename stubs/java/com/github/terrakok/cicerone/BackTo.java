// Stand-in for the navigation library com.github.terrakok:cicerone, which is not served here.
// Written from the app's callers (app/navigation/screens/*, the presenters, BaseActivity), not from
// the library's source; only what the app calls, and what that needs, is here.
package com.github.terrakok.cicerone;

/**
 * Closes screens down to the given one. A null screen means the root: every screen the
 * navigator stacked is closed.
 */
public final class BackTo implements Command {
    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    /** The screen to return to, or null for the root. */
    public Screen getScreen() {
        return screen;
    }

    @Override
    public String toString() {
        return "BackTo(" + screen + ")";
    }
}
