package app.navigation.screens;

/**
 * The drawer's updates section; the main screen's navigator shows it as UpdatesFragment.
 */
public final class UpdatesScreen extends BaseNavigationScreen {
    /**
     * Shared instance; the class has no fields, so all instances behave alike.
     */
    public static final UpdatesScreen instance = new UpdatesScreen();
    /**
     * Adds no state to the base screen, so it behaves like the shared instance.
     */
    public UpdatesScreen() {
        super();
    }
}
