/*
 * Callbacks for the message list: retrying a failed load and opening a tapped message.
 */
package app.messages;

import app.viewmodel.MessageViewModel;

public interface ClickHandler {
    void onRetry();

    void onMessageClick(MessageViewModel message);
}
