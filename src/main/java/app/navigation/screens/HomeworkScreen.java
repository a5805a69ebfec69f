/*
 * Argument-free fragment screen; the shared instance has the key HomeworkScreen.
 */
package app.navigation.screens;

public final class HomeworkScreen extends BaseNavigationScreen {
    public static final HomeworkScreen instance = new HomeworkScreen();
    public HomeworkScreen() {
        super();
    }
}
