/*
 * Supplies the message folder type to Dagger by handing the fragment from its provider to the
 * module's provideMessagesType, which reads the type's position from the fragment's arguments.
 */
package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import messages.MessageFolderType;

public final class MessagesTypeFactory implements Factory<MessageFolderType> {
    public final Provider<MessageListFragment> fragmentProvider;

    public MessagesTypeFactory(Provider<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static MessagesTypeFactory create(Provider<MessageListFragment> fragmentProvider) {
        return new MessagesTypeFactory(fragmentProvider);
    }

    /**
     * Exceptions from the module, such as the one for a fragment without arguments, pass through
     * unchanged; a null result becomes a NullPointerException.
     */
    public static MessageFolderType proxyProvideMessagesType(MessageListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(MessageListModule.Companion.provideMessagesType(fragment));
    }

    @Override
    public MessageFolderType get() {
        return proxyProvideMessagesType(fragmentProvider.get());
    }
}
