/*
 * Callback reporting success, or an error, warning or message text.
 */
package app.session;

public interface MessageListener {
    void onSuccess();
    void showError(String text);
    void showWarning(String text);
    void showMessage(String text);
}
