/*
 * Argument-free fragment screen; the shared instance has the key ScheduleScreen.
 */
package app.navigation.screens;

public final class ScheduleScreen extends BaseNavigationScreen {
    public static final ScheduleScreen instance = new ScheduleScreen();
    public ScheduleScreen() {
        super();
    }
}
