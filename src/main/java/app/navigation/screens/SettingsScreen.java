/*
 * Argument-free fragment screen; the shared instance has the key SettingsScreen.
 */
package app.navigation.screens;

public final class SettingsScreen extends BaseNavigationScreen {
    public static final SettingsScreen instance = new SettingsScreen();
    public SettingsScreen() {
        super();
    }
}
