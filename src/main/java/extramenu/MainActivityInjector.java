/*
 * Static setters that write a navigator, presenter, presenter provider and snackbar delegate into
 * the matching MainActivity fields; each call replaces the value the field held.
 */
package extramenu;

import com.tornetra.client.feature.main.presenter.MainPresenter;
import com.tornetra.client.feature.main.view.MainActivity;

import com.github.terrakok.cicerone.Navigator;

import app.notice.SnackbarDelegate;

import javax.inject.Provider;

/**
 * DI инкжекции.
 */
public final class MainActivityInjector {

    public static void setRouter(MainActivity activity, Navigator router) {
        activity.navigator = router;
    }

    public static void setPresenter(MainActivity activity, MainPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * The Provider is stored apart from the presenter instance, so setting one does not fill the
     * other.
     */
    public static void setPresenterFactory(MainActivity activity, Provider<MainPresenter> presenterFactory) {
        activity.providerPresenter = presenterFactory;
    }

    public static void setDispatcher(MainActivity activity, SnackbarDelegate dispatcher) {
        activity.snackbarDelegate = dispatcher;
    }
}
