package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import app.messages.MessageAdapter;

import app.messages.MessageDiffCallback;

import fe.c_2;

import fe.f_2;

import if_.a_2;

/**
 * Supplies a MessageAdapter built from the fragment and the diff callback; each get() builds a new
 * adapter.
 */
public final class AdapterFactory implements c_2<MessageAdapter> {
    public final a_2<MessageListFragment> fragmentProvider;
    public final a_2<MessageDiffCallback> callbackProvider;

    public AdapterFactory(a_2<MessageListFragment> fragmentProvider, a_2<MessageDiffCallback> callbackProvider) {
        this.fragmentProvider = fragmentProvider;
        this.callbackProvider = callbackProvider;
    }


    public static AdapterFactory create(a_2<MessageListFragment> fragmentProvider, a_2<MessageDiffCallback> callbackProvider) {
        return new AdapterFactory(fragmentProvider, callbackProvider);
    }

    /**
     * Static entry that routes both arguments to MessageListModule.
     */
    public static MessageAdapter proxyProvideAdapter(MessageListFragment fragment, MessageDiffCallback callback) {
        return f_2.d(MessageListModule.Companion.provideAdapter(fragment, callback));
    }

    @Override
    public MessageAdapter get() {
        return proxyProvideAdapter(fragmentProvider.get(), callbackProvider.get());
    }
}
