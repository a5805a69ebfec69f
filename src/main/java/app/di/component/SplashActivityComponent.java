/*
 * Wires SplashActivity from AppComponent and a SplashModule owned by each injector. inject sets
 * the base analytics first, then the router, the presenter factory and the auth storage. The
 * analytics provider is shared by the base activity and the presenter. The authorization check is
 * handed over as a provider, so it is built only when the presenter factory needs it.
 */
package app.di.component;

import app.di.AppComponent;
import app.ui.splash.SplashActivityInjector;

import auth.CheckUserAuthorizedUseCase;
import auth.CheckUserAuthorizedUseCase_Factory;

import com.tornetra.client.feature.splash.presenter.SplashPresenter_Factory;
import com.tornetra.client.feature.splash.view.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;

import splash.AnalyticsFactory;
import splash.SplashModule;
import splash.SplashRouterFactory;

/**
 * The injector of SplashActivity: its navigator, analytics, stored session and presenter provider.
 */
public final class SplashActivityComponent implements AndroidInjector.Factory<SplashActivity> {
    public final AppComponent appComponent;

    public SplashActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity instance) {
        Preconditions.checkNotNull(instance);
        // Null check only; the activity is not kept.
        return new SplashActivitySubcomponentImpl();
    }

    public final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
        /**
         * One module per injector, shared by all inject calls on it.
         */
        public final SplashModule splashModule = new SplashModule();

        @Override
        public void inject(SplashActivity instance) {
            AppComponent app = appComponent;
            Provider<AnalyticsTracker> analyticsProvider = AnalyticsFactory.create(splashModule, app::getFirebaseAnalytics);
            // Wraps the auth API getter, so the check use case reads AppComponent only when get is
            // called.
            Provider<CheckUserAuthorizedUseCase> checkProvider = CheckUserAuthorizedUseCase_Factory.create(app::getAuthApi);
            app.injectBaseActivity(instance, analyticsProvider.get());
            // The module's router for this activity goes in through injectInjector.
            SplashActivityInjector.injectInjector(instance, SplashRouterFactory.provideRouter(splashModule, instance));
            SplashActivityInjector.injectPresenterProvider(instance, SplashPresenter_Factory.create(app::getRouter,
                    checkProvider, app::getAccountApi, analyticsProvider, app::getSchedulerProvider,
                    app::getErrorHandler));
            // The auth storage is fetched once per inject and goes in through injectErrorHandler.
            SplashActivityInjector.injectErrorHandler(instance, app.getAuthStorage());
        }
    }
}
