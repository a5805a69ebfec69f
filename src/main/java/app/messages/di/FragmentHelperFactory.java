/*
 * Supplies an AnnouncementsRouterHolder to Dagger by passing the fragment from its provider to the
 * module's provideFragmentHelper, which wraps that fragment in a new holder.
 */
package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import routing.AnnouncementsRouterHolder;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentHelperFactory implements Factory<AnnouncementsRouterHolder> {
    public final Provider<MessageListFragment> fragmentProvider;

    public FragmentHelperFactory(Provider<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentHelperFactory create(Provider<MessageListFragment> fragmentProvider) {
        return new FragmentHelperFactory(fragmentProvider);
    }

    /**
     * checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
     * callers never receive null.
     */
    public static AnnouncementsRouterHolder proxyProvideFragmentHelper(MessageListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(MessageListModule.Companion.provideFragmentHelper(fragment));
    }

    @Override
    public AnnouncementsRouterHolder get() {
        // Each get() yields a separate holder instance.
        return proxyProvideFragmentHelper(fragmentProvider.get());
    }
}
