package app.messages.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import fe.c_2;

import fe.f_2;

import if_.a_2;

/**
 * Supplies the list's LinearLayoutManager through MessageListModule, reading the fragment from its
 * provider on each get().
 */
public final class LayoutManagerFactory implements c_2<LinearLayoutManager> {
    public final a_2<MessageListFragment> fragmentProvider;

    public LayoutManagerFactory(a_2<MessageListFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static LayoutManagerFactory create(a_2<MessageListFragment> fragmentProvider) {
        return new LayoutManagerFactory(fragmentProvider);
    }

    /**
     * Static entry so the provision can be called without a factory instance.
     */
    public static LinearLayoutManager proxyProvideLayoutManager(MessageListFragment fragment) {
        return f_2.d(MessageListModule.Companion.provideLayoutManager(fragment));
    }

    @Override
    public LinearLayoutManager get() {
        return proxyProvideLayoutManager(fragmentProvider.get());
    }
}
