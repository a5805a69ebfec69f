/*
 * Wires SolreTixActivity from AppComponent and a SolreTixModule owned by each injector. inject
 * makes one analytics provider and uses it twice: once for the base activity and once as the
 * presenter's analytics. The authorization view and navigator are built by the module for this
 * activity. The presenter factory gets the router, a sign-in use case, schedulers and an error
 * handler from the module's parser registry.
 */
package app.di.component;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.authorization.ProvideAnalyticsTrackerFactory;
import app.di.authorization.ProvideAuthorizationViewFactory;
import app.di.authorization.ProvideNavigatorFactory;
import app.di.authorization.ProvideParserRegistryFactory;
import app.di.authorization.SolreTixModule;

import auth.AuthorizeUseByGosUseCase;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solretix.SolreTixPresenterFactory;
import solretix.state.SolreTixFragmentInjector;

/**
 * The injector of SolreTixActivity (web sign-in). The presenter's error handler ignores
 * InvalidSessionException: pages without a session are not errors.
 */
public final class SolreTixActivityComponent implements AndroidInjector.Factory<SolreTixActivity> {
    public final AppComponent appComponent;

    public SolreTixActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SolreTixActivity> create(SolreTixActivity instance) {
        Preconditions.checkNotNull(instance);
        // Null check only; the module is created with the injector, not with the activity.
        return new SolreTixActivitySubcomponentImpl();
    }

    public final class SolreTixActivitySubcomponentImpl implements AndroidInjector<SolreTixActivity> {
        /**
         * Created once per injector and reused by each inject call on it.
         */
        public final SolreTixModule solreTixModule = new SolreTixModule();

        @Override
        public void inject(SolreTixActivity instance) {
            AppComponent app = appComponent;
            SolreTixModule module = solreTixModule;
            // Kept in a local so the base activity and the presenter factory draw from the same
            // provider.
            Provider<AnalyticsTracker> analyticsProvider = ProvideAnalyticsTrackerFactory.create(module,
                    app::getFirebaseAnalytics);
            app.injectBaseActivity(instance, analyticsProvider.get());
            // The module's authorization view for this activity goes in through setMessageRouter.
            SolreTixFragmentInjector.setMessageRouter(instance,
                    ProvideAuthorizationViewFactory.proxyProvideAuthorizationView(module, instance));
            SolreTixFragmentInjector.setNavigator(instance, ProvideNavigatorFactory.proxyProvideNavigator(module, instance));
            // Each get builds a new AuthorizeUseByGosUseCase from the device and account APIs
            // current at that moment.
            SolreTixFragmentInjector.setPresenterProvider(instance, SolreTixPresenterFactory.create(app::getRouter,
                    () -> new AuthorizeUseByGosUseCase(app.getDeviceApi(), app.getAccountApi()), analyticsProvider, app::getSchedulerProvider,
                    ProvideParserRegistryFactory.create(module, app::getErrorParser, app::getStringResolver)));
        }
    }
}
