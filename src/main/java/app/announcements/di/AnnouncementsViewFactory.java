/*
 * Supplies the AnnouncementClickHandler for the announcements screen through Dagger's Factory
 * interface. Each get() fetches the fragment from its provider and hands it to
 * AnnouncementsModule.provideView, which returns that same fragment, so the handler and the
 * fragment are one object.
 */
package app.announcements.di;

import app.announcements.AnnouncementClickHandler;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementsViewFactory implements Factory<AnnouncementClickHandler> {
    public final AnnouncementsModule module;

    public final Provider<AnnouncementsFragment> fragmentProvider;

    public AnnouncementsViewFactory(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static AnnouncementsViewFactory create(AnnouncementsModule module,
            Provider<AnnouncementsFragment> fragmentProvider) {
        return new AnnouncementsViewFactory(module, fragmentProvider);
    }

    public static AnnouncementClickHandler provideView(
            AnnouncementsModule instance, AnnouncementsFragment fragment) {
        // Throws a NullPointerException if the module returns null, for example when the provider
        // supplied a null fragment, so the failure shows at injection rather than at first click.
        return Preconditions.checkNotNullFromProvides(
                instance.provideView(fragment));
    }

    @Override
    public AnnouncementClickHandler get() {
        return provideView(module, fragmentProvider.get());
    }
}
