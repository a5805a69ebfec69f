/*
 * Argument-free fragment screen; the shared instance has the key DiaryScreen.
 */
package app.navigation.screens;

public final class DiaryScreen extends BaseNavigationScreen {
    public static final DiaryScreen instance = new DiaryScreen();
    public DiaryScreen() {
        super();
    }
}
