/*
 * Supplies a LinearLayoutManager for the announcements list through Dagger's Factory interface.
 * Each get() asks the fragment provider for the fragment and passes it to
 * AnnouncementsModule.provideLayoutManager.
 */
package app.announcements.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    public final AnnouncementsModule module;

    public final Provider<AnnouncementsFragment> fragmentProvider;

    public LayoutManagerFactory(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static LayoutManagerFactory create(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        return new LayoutManagerFactory(module, fragmentProvider);
    }

    public static LinearLayoutManager provideLayoutManager(AnnouncementsModule instance, AnnouncementsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(fragment));
    }

    @Override
    public LinearLayoutManager get() {
        // Nothing is cached: every get() calls the module again, and the module builds a new
        // layout manager each time, so every RecyclerView that takes one gets its own instance.
        return provideLayoutManager(module, fragmentProvider.get());
    }
}
