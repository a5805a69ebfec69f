/*
 * Member-injection helpers for UpdatesFragment. Each static method assigns one dependency directly
 * to a field of the given fragment, with no null check or copy. The fragment's fields therefore
 * stay unset until the matching method has run, and the field types must accept exactly the types
 * declared here.
 */
package updates.viewstate;

import app.items.ItemListStore;

import app.notice.SnackbarDelegate;

import routing.AnnouncementsRouterHolder;

import app.spinner.StudentSpinnerAdapter;

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;
import com.tornetra.client.feature.updates.view.UpdatesFragment;

import javax.inject.Provider;

public final class UpdatesFragmentInjector {
    public static void injectAdapter(UpdatesFragment updatesFragment, ItemListStore itemListStore) {
        updatesFragment.adapter = itemListStore;
    }

    /**
     * Sets a ready presenter instance; unlike injectProviderPresenter, it gives the fragment no
     * way to create another one.
     */
    public static void injectPresenter(UpdatesFragment updatesFragment, UpdatesPresenter updatesPresenter) {
        updatesFragment.presenter = updatesPresenter;
    }

    /**
     * Stores the provider itself rather than a presenter, so the fragment can obtain presenter
     * instances from it later.
     */
    public static void injectProviderPresenter(UpdatesFragment updatesFragment, Provider<UpdatesPresenter> presenterProvider) {
        updatesFragment.providerPresenter = presenterProvider;
    }

    /**
     * The scrollDelegate field receives an AnnouncementsRouterHolder, so that field's type must
     * accept one.
     */
    public static void injectScrollDelegate(UpdatesFragment updatesFragment, AnnouncementsRouterHolder announcementsRouterHolder) {
        updatesFragment.scrollDelegate = announcementsRouterHolder;
    }

    public static void injectSnackbarDelegate(UpdatesFragment updatesFragment, SnackbarDelegate snackbarDelegate) {
        updatesFragment.snackbarDelegate = snackbarDelegate;
    }

    public static void injectStudentsSpinnerAdapter(UpdatesFragment updatesFragment, StudentSpinnerAdapter studentSpinnerAdapter) {
        updatesFragment.studentsSpinnerAdapter = studentSpinnerAdapter;
    }
}
