/*
 * Supplies a LinearLayoutManager to Dagger: the fragment from its provider goes to the module's
 * provideLayoutManager, which builds the manager from the fragment's context.
 */
package app.messages.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    public final Provider<MessageListFragment> fragmentProvider;

    public LayoutManagerFactory(Provider<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static LayoutManagerFactory create(Provider<MessageListFragment> fragmentProvider) {
        return new LayoutManagerFactory(fragmentProvider);
    }

    /**
     * A null from the module method is rejected with a NullPointerException by
     * checkNotNullFromProvides.
     */
    public static LinearLayoutManager proxyProvideLayoutManager(MessageListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(MessageListModule.Companion.provideLayoutManager(fragment));
    }

    @Override
    public LinearLayoutManager get() {
        // Each get() returns a new manager, since the module constructs one per call.
        return proxyProvideLayoutManager(fragmentProvider.get());
    }
}
