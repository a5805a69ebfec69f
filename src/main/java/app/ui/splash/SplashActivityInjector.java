/*
 * Static helpers that assign dependencies straight into SplashActivity fields: the navigator,
 * presenter, presenter provider and auth storage.
 */
package app.ui.splash;

import com.tornetra.client.feature.splash.presenter.SplashPresenter;
import com.tornetra.client.feature.splash.view.SplashActivity;

import com.github.terrakok.cicerone.Navigator;
import auth.storage.AuthStorage;

import javax.inject.Provider;

public final class SplashActivityInjector {
    public static void injectInjector(SplashActivity target, Navigator injector) {
        // Writes the field directly, so navigator must be public because SplashActivity lives in
        // another package.
        target.navigator = injector;
    }

    public static void injectPresenter(SplashActivity target, SplashPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectPresenterProvider(SplashActivity target, Provider<SplashPresenter> presenterProvider) {
        target.providerPresenter = presenterProvider;
    }

    /**
     * Stores the AuthStorage into the screenTracker field; no ErrorHandler is involved.
     */
    public static void injectErrorHandler(SplashActivity target, AuthStorage screenTracker) {
        target.screenTracker = screenTracker;
    }
}
