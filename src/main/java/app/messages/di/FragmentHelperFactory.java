package app.messages.di;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import routing.AnnouncementsRouterHolder;

import fe.c_2;

import fe.f_2;

import if_.a_2;

/**
 * Supplies an AnnouncementsRouterHolder wrapping the fragment; a new holder is made on each get().
 */
public final class FragmentHelperFactory implements c_2<AnnouncementsRouterHolder> {
    public final a_2<MessageListFragment> fragmentProvider;

    public FragmentHelperFactory(a_2<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentHelperFactory create(a_2<MessageListFragment> fragmentProvider) {
        return new FragmentHelperFactory(fragmentProvider);
    }

    public static AnnouncementsRouterHolder proxyProvideFragmentHelper(MessageListFragment fragment) {
        return f_2.d(MessageListModule.Companion.provideFragmentHelper(fragment));
    }

    @Override
    public AnnouncementsRouterHolder get() {
        return proxyProvideFragmentHelper(fragmentProvider.get());
    }
}
