package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import fe.c_2;

import fe.f_2;

import if_.a_2;

import model.MessagesType;

/**
 * Supplies the MessagesType chosen by the fragment's arguments, read again on each get().
 */
public final class MessagesTypeFactory implements c_2<MessagesType> {
    public final a_2<MessageListFragment> fragmentProvider;

    public MessagesTypeFactory(a_2<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static MessagesTypeFactory create(a_2<MessageListFragment> fragmentProvider) {
        return new MessagesTypeFactory(fragmentProvider);
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments.
     */
    public static MessagesType proxyProvideMessagesType(MessageListFragment fragment) {
        return f_2.d(MessageListModule.Companion.provideMessagesType(fragment));
    }

    @Override
    public MessagesType get() {
        return proxyProvideMessagesType(fragmentProvider.get());
    }
}
