/*
 * Holds one static method that wraps a MessagesFragment in a new MessageListPagerAdapter, so no
 * module instance is needed to call it.
 */
package app.di.messages;

import com.tornetra.client.feature.messages.view.MessagesFragment;
import messagelist.MessageListPagerAdapter;

public abstract class MessagesModule {
    public static MessageListPagerAdapter providePresenter(MessagesFragment fragment) {
        return new MessageListPagerAdapter(fragment);
    }
}
