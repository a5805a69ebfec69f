/*
 * Static setters write each supplied object straight into a field of the given
 * AnnouncementsFragment, so those fields cannot be private, and no setter checks for null. Both a
 * ready presenter and a Provider that creates presenters get written. setRouter fills the field
 * scrollDelegate, while setNavigator fills snackbarDelegate.
 */
package announcements.state;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import app.announcements.AnnouncementAdapter;
import app.notice.SnackbarDelegate;

import routing.AnnouncementsRouterHolder;

import javax.inject.Provider;

/**
 * The class keeps no state, so callers use the static setters without creating an instance.
 */
public final class AnnouncementsFragmentInjector {
    public AnnouncementsFragmentInjector() {
    }

    public static void setAdapter(AnnouncementsFragment fragment, AnnouncementAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setLayoutManager(AnnouncementsFragment fragment, LinearLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }

    public static void setPresenter(AnnouncementsFragment fragment, AnnouncementsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setPresenterProvider(AnnouncementsFragment fragment, Provider<AnnouncementsPresenter> presenterProvider) {
        fragment.providerPresenter = presenterProvider;
    }

    public static void setRouter(AnnouncementsFragment fragment, AnnouncementsRouterHolder router) {
        fragment.scrollDelegate = router;
    }

    public static void setNavigator(AnnouncementsFragment fragment, SnackbarDelegate navigator) {
        fragment.snackbarDelegate = navigator;
    }

}
