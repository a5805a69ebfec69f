/*
 * Dagger factory that exposes the updates fragment as an UpdateClickListener, using the held
 * module to pass the provider's fragment through unchanged.
 */
package updates.di;

import app.items.UpdateClickListener;

import com.tornetra.client.feature.updates.view.UpdatesFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatesModule_ProvideViewFactory implements Factory<UpdateClickListener> {
    public final UpdatesModule module;

    public final Provider<UpdatesFragment> fragmentProvider;

    public UpdatesModule_ProvideViewFactory(UpdatesModule module,
                                            Provider<UpdatesFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static UpdatesModule_ProvideViewFactory create(UpdatesModule module,
                                                          Provider<UpdatesFragment> fragmentProvider) {
        return new UpdatesModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static UpdateClickListener provideView(UpdatesModule module, UpdatesFragment fragment) {
        // The module returns its argument, so this yields the same fragment object the provider
        // supplied; a null fragment fails the module's parameter check.
        return Preconditions.checkNotNullFromProvides(module.provideUpdatesView(fragment));
    }

    @Override
    public UpdateClickListener get() {
        // The provider is asked again on every get.
        return provideView(module, fragmentProvider.get());
    }
}
