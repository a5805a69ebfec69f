/*
 * Static setters write injected objects straight into fields of a SolreTixActivity, so those
 * fields cannot be private, and none is checked for null.
 */
package solretix.state;

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import app.notice.SnackbarDelegate;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

public final class SolreTixFragmentInjector {
    public SolreTixFragmentInjector() {
    }

    /**
     * The Navigator passed as messageRouter ends up in the field named navigator.
     */
    public static void setMessageRouter(SolreTixActivity activity, Navigator messageRouter) {
        activity.navigator = messageRouter;
    }

    public static void setPresenter(SolreTixActivity activity, SolreTixPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setPresenterProvider(SolreTixActivity activity, Provider<SolreTixPresenter> presenterProvider) {
        activity.providerPresenter = presenterProvider;
    }

    /**
     * This one fills snackbarDelegate, not navigator.
     */
    public static void setNavigator(SolreTixActivity activity, SnackbarDelegate navigator) {
        activity.snackbarDelegate = navigator;
    }

}
