/*
 * Argument-free fragment screen; the shared instance carries the key FinalMarksScreen.
 */
package app.navigation.screens;

public final class FinalMarksScreen extends BaseNavigationScreen {
    public static final FinalMarksScreen instance = new FinalMarksScreen();
    public FinalMarksScreen() {
        super();
    }
}
