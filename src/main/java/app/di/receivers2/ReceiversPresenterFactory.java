/*
 * Builds a ReceiversPresenter for dependency injection each time get() is called. Seven providers
 * feed the constructor. The analytics tracker, scheduler provider and error handler are then set
 * through the shared MembersInjectors helpers, and the route, notifications use case and string
 * resolver through ReceiversInjector. Field names do not match the types they carry, so the
 * Provider type parameter is the guide to where each value goes. Providers are stored unresolved
 * and queried again on every get().
 */
package app.di.receivers2;

import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter;

import app.analytics.AnalyticsTracker;
import ui.injection.MembersInjectors;
import ui.injection.ReceiversInjector;
import app.diary.mapper.GroupViewMapper;
import app.diary.mapper.UserViewMapper;
import app.error.ErrorHandler;
import app.groups.CacheUserHelper;
import app.groups.GroupSearcher;
import app.groups.GroupSelector;
import app.navigation.screens.EmptyRoute;
import notification.usecase.GetNotificationsUseCase;
import app.remote.AttachmentApi;
import app.remote.StringResolver;
import schedulers.SchedulerProvider;
import app.usecase.GetReceiversUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiversPresenterFactory implements Factory<ReceiversPresenter> {
    /**
     * Supplies the GetReceiversUseCase, the first constructor argument.
     */
    public final Provider<GetReceiversUseCase> contextProvider;

    /**
     * Supplies the GroupViewMapper, the second constructor argument.
     */
    public final Provider<GroupViewMapper> userProvider;

    /**
     * Supplies the AttachmentApi that newReceiversPresenter receives as its repository argument.
     */
    public final Provider<AttachmentApi> receiversRepositoryProvider;

    /**
     * Supplies the CacheUserHelper passed as the cacheReceiver argument.
     */
    public final Provider<CacheUserHelper> settingsRepositoryProvider;

    /**
     * Supplies the UserViewMapper, the fifth constructor argument.
     */
    public final Provider<UserViewMapper> schoolProvider;

    /**
     * Supplies the GroupSelector passed as findSelectedUsersInGroupDelegate.
     */
    public final Provider<GroupSelector> preferencesProvider;

    /**
     * Supplies the GroupSearcher, the last constructor argument.
     */
    public final Provider<GroupSearcher> dataSourceProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Supplies the SchedulerProvider set through MembersInjectors.
     */
    public final Provider<SchedulerProvider> errorHandlerProvider;

    /**
     * Supplies the ErrorHandler set through MembersInjectors.
     */
    public final Provider<ErrorHandler> navigatorProvider;

    /**
     * Supplies the EmptyRoute set through ReceiversInjector.
     */
    public final Provider<EmptyRoute> resourcesProvider;

    /**
     * Supplies the GetNotificationsUseCase set through ReceiversInjector.
     */
    public final Provider<GetNotificationsUseCase> routerProvider;

    /**
     * Supplies the StringResolver, the last value get() injects.
     */
    public final Provider<StringResolver> notificationsProvider;

    /**
     * Only stores the thirteen providers; none is queried until get() runs.
     */
    public ReceiversPresenterFactory(Provider<GetReceiversUseCase> contextProvider,
                                     Provider<GroupViewMapper> userProvider,
                                     Provider<AttachmentApi> receiversRepositoryProvider,
                                     Provider<CacheUserHelper> settingsRepositoryProvider,
                                     Provider<UserViewMapper> schoolProvider,
                                     Provider<GroupSelector> preferencesProvider,
                                     Provider<GroupSearcher> dataSourceProvider,
                                     Provider<AnalyticsTracker> analyticsProvider,
                                     Provider<SchedulerProvider> errorHandlerProvider,
                                     Provider<ErrorHandler> navigatorProvider,
                                     Provider<EmptyRoute> resourcesProvider,
                                     Provider<GetNotificationsUseCase> routerProvider,
                                     Provider<StringResolver> notificationsProvider) {
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.receiversRepositoryProvider = receiversRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.schoolProvider = schoolProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.routerProvider = routerProvider;
        this.notificationsProvider = notificationsProvider;
    }

    @Override
    public ReceiversPresenter get() {
        // Resolves the seven constructor providers in argument order and builds a new presenter on
        // every call.
        ReceiversPresenter instance = newReceiversPresenter(contextProvider.get(), userProvider.get(), receiversRepositoryProvider.get(), settingsRepositoryProvider.get(), schoolProvider.get(), preferencesProvider.get(), dataSourceProvider.get());
        // Members shared with other presenters are set first, then the three receivers-specific
        // ones below. This factory supplies none of the six while the constructor runs.
        MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, errorHandlerProvider.get());
        MembersInjectors.injectErrorHandler(instance, navigatorProvider.get());
        // ReceiversInjector sets the members specific to this presenter: route, notifications use
        // case and string resolver.
        ReceiversInjector.injectEmptyRoute(instance, resourcesProvider.get());
        ReceiversInjector.injectGetNotificationsUseCase(instance, routerProvider.get());
        ReceiversInjector.injectStringResolver(instance, notificationsProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static ReceiversPresenterFactory create(Provider<GetReceiversUseCase> contextProvider,
                                                   Provider<GroupViewMapper> userProvider,
                                                   Provider<AttachmentApi> receiversRepositoryProvider,
                                                   Provider<CacheUserHelper> settingsRepositoryProvider,
                                                   Provider<UserViewMapper> schoolProvider,
                                                   Provider<GroupSelector> preferencesProvider,
                                                   Provider<GroupSearcher> dataSourceProvider,
                                                   Provider<AnalyticsTracker> analyticsProvider,
                                                   Provider<SchedulerProvider> errorHandlerProvider,
                                                   Provider<ErrorHandler> navigatorProvider,
                                                   Provider<EmptyRoute> resourcesProvider,
                                                   Provider<GetNotificationsUseCase> routerProvider,
                                                   Provider<StringResolver> notificationsProvider) {
        return new ReceiversPresenterFactory(contextProvider, userProvider, receiversRepositoryProvider, settingsRepositoryProvider, schoolProvider, preferencesProvider, dataSourceProvider, analyticsProvider, errorHandlerProvider, navigatorProvider, resourcesProvider, routerProvider, notificationsProvider);
    }

    /**
     * Builds the presenter from constructor arguments alone; the six members get() injects are
     * left unset here.
     */
    public static ReceiversPresenter newReceiversPresenter(GetReceiversUseCase getReceiverGroupsUseCase,
                                                           GroupViewMapper mapperGroup,
                                                           AttachmentApi repository,
                                                           CacheUserHelper cacheReceiver,
                                                           UserViewMapper userMapper,
                                                           GroupSelector findSelectedUsersInGroupDelegate,
                                                           GroupSearcher groupSearcher) {
        return new ReceiversPresenter(getReceiverGroupsUseCase, mapperGroup, repository, cacheReceiver, userMapper, findSelectedUsersInGroupDelegate, groupSearcher);
    }
}
