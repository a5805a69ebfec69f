package app.announcements.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.announcements.AnnouncementClickHandler;

import routing.AnnouncementsRouterHolder;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

/**
 * Builds the announcement-screen dependencies from one AnnouncementsFragment: the fragment itself
 * as click handler, a LinearLayoutManager on its context, and a router holder wrapping it. The
 * three factories in this package each call one of these methods.
 */
public final class AnnouncementsModule {
    public final AnnouncementClickHandler provideView(AnnouncementsFragment fragment) {
        return fragment;
    }

    public final LinearLayoutManager provideLayoutManager(AnnouncementsFragment fragment) {
        return new LinearLayoutManager(fragment.getContext());
    }

    public final AnnouncementsRouterHolder provideAdapter(AnnouncementsFragment fragment) {
        return new AnnouncementsRouterHolder(fragment);
    }
}
