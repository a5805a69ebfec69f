/*
 * Supplies an AnnouncementsRouterHolder through Dagger's Factory interface: each get() takes the
 * fragment from its provider and passes it to AnnouncementsModule.provideAdapter. The static
 * create and provideAdapter methods let a caller build the factory, or call the module directly,
 * without holding a factory instance.
 */
package app.announcements.di;

import routing.AnnouncementsRouterHolder;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<AnnouncementsRouterHolder> {
    public final AnnouncementsModule module;

    public final Provider<AnnouncementsFragment> fragmentProvider;

    public AdapterFactory(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static AdapterFactory create(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        return new AdapterFactory(module, fragmentProvider);
    }

    public static AnnouncementsRouterHolder provideAdapter(AnnouncementsModule instance, AnnouncementsFragment fragment) {
        // A null from the module throws a NullPointerException here, so it never enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideAdapter(fragment));
    }

    @Override
    public AnnouncementsRouterHolder get() {
        return provideAdapter(module, fragmentProvider.get());
    }
}
