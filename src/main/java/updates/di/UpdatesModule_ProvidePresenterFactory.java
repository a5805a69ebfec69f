/*
 * Dagger factory that gets the fragment from its provider and has the held module wrap it in a new
 * AnnouncementsRouterHolder on each get.
 */
package updates.di;

import com.tornetra.client.feature.updates.view.UpdatesFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import routing.AnnouncementsRouterHolder;

public final class UpdatesModule_ProvidePresenterFactory implements Factory<AnnouncementsRouterHolder> {
    public final UpdatesModule module;

    public final Provider<UpdatesFragment> fragmentProvider;

    public UpdatesModule_ProvidePresenterFactory(UpdatesModule module,
                                                 Provider<UpdatesFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static UpdatesModule_ProvidePresenterFactory create(UpdatesModule module,
                                                               Provider<UpdatesFragment> fragmentProvider) {
        return new UpdatesModule_ProvidePresenterFactory(module, fragmentProvider);
    }

    public static AnnouncementsRouterHolder providePresenter(UpdatesModule module, UpdatesFragment fragment) {
        // A null fragment fails the module's parameter check, and a null result fails
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideUpdatesPresenter(fragment));
    }

    @Override
    public AnnouncementsRouterHolder get() {
        // There is no caching here, so two get calls give two holders for whatever fragment the
        // provider returns each time.
        return providePresenter(module, fragmentProvider.get());
    }
}
