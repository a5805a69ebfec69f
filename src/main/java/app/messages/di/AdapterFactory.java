/*
 * Supplies the message list adapter to Dagger by reading the fragment and diff callback from
 * providers and handing both to the module's provideAdapter.
 */
package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import app.messages.MessageAdapter;

import app.messages.MessageDiffCallback;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<MessageAdapter> {
    public final Provider<MessageListFragment> fragmentProvider;
    public final Provider<MessageDiffCallback> callbackProvider;

    public AdapterFactory(Provider<MessageListFragment> fragmentProvider, Provider<MessageDiffCallback> callbackProvider) {
        this.fragmentProvider = fragmentProvider;
        this.callbackProvider = callbackProvider;
    }


    public static AdapterFactory create(Provider<MessageListFragment> fragmentProvider, Provider<MessageDiffCallback> callbackProvider) {
        return new AdapterFactory(fragmentProvider, callbackProvider);
    }

    /**
     * Lets callers use the module method without providers; checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so a MessageAdapter from here is never
     * null.
     */
    public static MessageAdapter proxyProvideAdapter(MessageListFragment fragment, MessageDiffCallback callback) {
        return Preconditions.checkNotNullFromProvides(MessageListModule.Companion.provideAdapter(fragment, callback));
    }

    @Override
    public MessageAdapter get() {
        // Each call takes fresh inputs from both providers and builds a new adapter.
        return proxyProvideAdapter(fragmentProvider.get(), callbackProvider.get());
    }
}
