/*
 * Fragment screen with no arguments; the shared instance carries the key AnnouncementsScreen.
 */
package app.navigation.screens;

public final class AnnouncementsScreen extends BaseNavigationScreen {
    public static final AnnouncementsScreen instance = new AnnouncementsScreen();
    public AnnouncementsScreen() {
        super();
    }
}
