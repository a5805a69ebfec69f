/*
 * Argument-free navigation key for the marks section, shared through one static instance.
 */
package app.navigation.screens;

/**
 * The marks section (MarksFragment).
 */
public final class GradesScreen extends BaseNavigationScreen {
    public static final GradesScreen instance = new GradesScreen();
    public GradesScreen() {
        super();
    }
}
