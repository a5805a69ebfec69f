/*
 * Builds the dependencies of the authorization screen and writes them straight into the activity's
 * fields. create only null-checks the activity and returns a fresh subcomponent, which does not
 * keep that activity. inject then receives the activity again as its own argument. The
 * subcomponent's module instance feeds every module-backed factory, while the app component
 * supplies APIs and shared services. Most of those services are passed as method references, so
 * they are fetched from the app component when a provider's get() is called rather than during
 * injection.
 */
package app.di.component;

import app.analytics.AnalyticsTracker;
import app.authorization.di.AnalyticsTrackerFactory;
import app.authorization.di.AuthRouterFactory;
import app.authorization.di.AuthStorageFactory;
import app.authorization.di.AuthorizationModule;
import app.authorization.di.HttpErrorHandlerFactory;
import app.di.AppComponent;
import app.di.authorization2.AuthorizationPresenterFactory;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import usecase.AuthRepository;
import usecase.RouterProvider;

/**
 * The injector of AuthorizationActivity: its navigator, snackbar delegate and presenter provider. The
 * presenter's error handler ignores EmptyResultException (nothing stored yet is no error).
 */
public final class AuthorizationActivityComponent implements AndroidInjector.Factory<AuthorizationActivity> {
    public final AppComponent appComponent;

    public AuthorizationActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AuthorizationActivity> create(AuthorizationActivity instance) {
        Preconditions.checkNotNull(instance);
        return new AuthorizationActivitySubcomponentImpl();
    }

    public final class AuthorizationActivitySubcomponentImpl implements AndroidInjector<AuthorizationActivity> {
        /**
         * One module per subcomponent; every module-backed factory in inject reads from this same
         * object.
         */
        public final AuthorizationModule authorizationModule = new AuthorizationModule();

        @Override
        public void inject(AuthorizationActivity instance) {
            AppComponent app = appComponent;
            AuthorizationModule module = authorizationModule;
            Provider<AnalyticsTracker> analyticsProvider = AnalyticsTrackerFactory.create(module, app::getFirebaseAnalytics);
            // The tracker is taken from the provider once here for the base activity fields; the
            // presenter factory receives the provider itself, not this value.
            app.injectBaseActivity(instance, analyticsProvider.get());
            instance.navigator = AuthRouterFactory.provideInstance(module, instance);
            instance.snackbarDelegate = AuthStorageFactory.provideInstance(module, instance);
            // The two lambdas build a new AuthRepository and a new RouterProvider on every get(),
            // fetching the APIs from the app component at that moment.
            instance.providerPresenter = AuthorizationPresenterFactory.create(app::getRouter,
                    () -> new AuthRepository(app.getAuthApi(), app.getAccountApi()), () -> new RouterProvider(app.getAuthApi()),
                    analyticsProvider, app::getSchedulerProvider,
                    HttpErrorHandlerFactory.create(module, app::getErrorParser, app::getStringResolver));
        }
    }
}
