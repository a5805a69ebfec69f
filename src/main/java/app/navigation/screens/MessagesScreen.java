/*
 * Argument-free fragment screen; the shared instance has the key MessagesScreen.
 */
package app.navigation.screens;

public final class MessagesScreen extends BaseNavigationScreen {
    public static final MessagesScreen instance = new MessagesScreen();
    public MessagesScreen() {
        super();
    }
}
