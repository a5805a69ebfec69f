/*
 * Wires ReceiversActivity from AppComponent. create checks the activity for null and returns an
 * injector that keeps no state. inject first hands the base activity its analytics through
 * AppComponent.injectBaseActivity, then sets the navigator, adapter, delegate and scheduler
 * provider, and sets the presenter factory last. The factory receives providers, so the receivers
 * use case, the mappers and the app services are built or fetched only when its get runs.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.receivers.ReceiversAdapterFactory;
import app.di.receivers.ReceiversAnalyticsFactory;
import app.di.receivers.ReceiversDelegateFactory;
import app.di.receivers.ReceiversNavigatorFactory;
import app.di.receivers2.ReceiversPresenterFactory;
import app.diary.mapper.GroupViewMapperFactory;
import app.diary.mapper.SubGroupViewMapperFactory;
import app.diary.mapper.UserViewMapperFactory;
import app.groups.CacheUserHelperProvider;
import app.groups.GroupSearcherProvider;
import app.groups.GroupSelectorProvider;
import app.groups.IndexResolverProvider;
import app.receivers.ReceiversActivityMembersInjector;
import app.usecase.GetReceiversUseCaseFactory;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import notification.usecase.GetNotificationsUseCase_Factory;

/**
 * The injector of ReceiversActivity: its navigator, receivers adapter, snackbar delegate,
 * schedulers and the presenter provider (receiver groups, the chosen receivers' cache).
 */
public final class ReceiversActivityComponent implements AndroidInjector.Factory<ReceiversActivity> {
    public final AppComponent appComponent;

    public ReceiversActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ReceiversActivity> create(ReceiversActivity instance) {
        // Rejects a null activity. The activity is not kept; inject works on the instance passed
        // to it.
        Preconditions.checkNotNull(instance);
        return new ReceiversActivitySubcomponentImpl();
    }

    public final class ReceiversActivitySubcomponentImpl implements AndroidInjector<ReceiversActivity> {
        @Override
        public void inject(ReceiversActivity instance) {
            AppComponent app = appComponent;
            // Analytics built from the app's Firebase analytics instance go into the shared
            // base-activity setup before any receivers-specific field is set.
            app.injectBaseActivity(instance, ReceiversAnalyticsFactory.provideAnalytics(app.getFirebaseAnalytics()));
            ReceiversActivityMembersInjector.injectNavigator(instance, ReceiversNavigatorFactory.provideNavigator(instance));
            // The adapter is built with the IndexResolver taken from its provider's single
            // instance, and it goes in through injectRouter.
            ReceiversActivityMembersInjector.injectRouter(instance,
                    ReceiversAdapterFactory.provideAdapter(instance, IndexResolverProvider.getInstance().get()));
            ReceiversActivityMembersInjector.injectMessageSource(instance, ReceiversDelegateFactory.provideDelegate(instance));
            // The scheduler provider is passed as a value, not as a provider, so it is fetched
            // once for each inject call.
            ReceiversActivityMembersInjector.injectErrorHandler(instance, app.getSchedulerProvider());
            // Three separate UserViewMapperFactory.create() calls feed the group mapper, its
            // sub-group mapper and the presenter. The cache helper, group selector and group
            // searcher arrive as the provider instances returned by getInstance. The app services
            // are read from AppComponent on each get.
            ReceiversActivityMembersInjector.injectPresenterProvider(instance, ReceiversPresenterFactory.create(
                    GetReceiversUseCaseFactory.create(app::getGradeApi),
                    GroupViewMapperFactory.create(UserViewMapperFactory.create(),
                            SubGroupViewMapperFactory.create(UserViewMapperFactory.create())),
                    app::getAttachmentApi,
                    CacheUserHelperProvider.getInstance(),
                    UserViewMapperFactory.create(),
                    GroupSelectorProvider.getInstance(),
                    GroupSearcherProvider.getInstance(),
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler,
                    app::getRouter,
                    GetNotificationsUseCase_Factory.create(app::getScheduleApi),
                    app::getStringResolver));
        }
    }
}
