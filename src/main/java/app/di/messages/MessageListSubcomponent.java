/*
 * Declares an injector for MessageListFragment, together with Builder, the factory type used to
 * create it.
 */
package app.di.messages;

import com.tornetra.client.feature.messageList.view.MessageListFragment;
import dagger.android.AndroidInjector;

public interface MessageListSubcomponent extends AndroidInjector<MessageListFragment> {

    interface Builder extends AndroidInjector.Factory<MessageListFragment> {
    }
}
