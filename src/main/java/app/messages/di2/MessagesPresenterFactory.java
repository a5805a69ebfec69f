/*
 * Builds a MessagesPresenter for Dagger in two stages. The constructor receives the EmptyRoute,
 * AttachmentApi and ObserveHasUnread values, and then MembersInjectors sets the AnalyticsTracker,
 * SchedulerProvider and ErrorHandler on the finished instance. Each of the six dependencies sits
 * behind its own Provider and is read only when get() runs, so every call creates a new presenter
 * with freshly requested values.
 */
package app.messages.di2;

import app.message.usecase.ObserveHasUnread;

import app.analytics.AnalyticsTracker;

import app.error.ErrorHandler;

import app.navigation.screens.EmptyRoute;

import ui.injection.MembersInjectors;

import app.remote.AttachmentApi;

import schedulers.SchedulerProvider;

import com.tornetra.client.feature.messages.presenter.MessagesPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenterFactory implements Factory<MessagesPresenter> {
    public final Provider<EmptyRoute> userProvider;
    public final Provider<AttachmentApi> repositoryProvider;
    public final Provider<ObserveHasUnread> interactorProvider;
    public final Provider<AnalyticsTracker> routerProvider;
    public final Provider<SchedulerProvider> resourcesProvider;
    public final Provider<ErrorHandler> storageProvider;

    public MessagesPresenterFactory(Provider<EmptyRoute> userProvider,
            Provider<AttachmentApi> repositoryProvider,
            Provider<ObserveHasUnread> interactorProvider,
            Provider<AnalyticsTracker> routerProvider,
            Provider<SchedulerProvider> resourcesProvider,
            Provider<ErrorHandler> storageProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.resourcesProvider = resourcesProvider;
        this.storageProvider = storageProvider;
    }

    public static MessagesPresenterFactory create(Provider<EmptyRoute> userProvider,
            Provider<AttachmentApi> repositoryProvider,
            Provider<ObserveHasUnread> interactorProvider,
            Provider<AnalyticsTracker> routerProvider,
            Provider<SchedulerProvider> resourcesProvider,
            Provider<ErrorHandler> storageProvider) {
        return new MessagesPresenterFactory(userProvider, repositoryProvider, interactorProvider,
                routerProvider, resourcesProvider, storageProvider);
    }

    /**
     * Builds the presenter from its constructor dependencies only. The three member fields stay
     * unset until they are injected separately, as get() does.
     */
    public static MessagesPresenter newInstance(EmptyRoute user, AttachmentApi repository,
            ObserveHasUnread interactor) {
        return new MessagesPresenter(user, repository, interactor);
    }

    @Override
    public MessagesPresenter get() {
        // Construction has to come first, because the member injectors write into an existing
        // instance.
        MessagesPresenter instance = newInstance(userProvider.get(), repositoryProvider.get(), interactorProvider.get());
        // By their declared Provider types, routerProvider supplies the AnalyticsTracker and
        // resourcesProvider the SchedulerProvider.
        MembersInjectors.injectAnalyticsTracker(instance, routerProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, resourcesProvider.get());
        MembersInjectors.injectErrorHandler(instance, storageProvider.get());
        // The presenter is returned only after all three members are set, so callers never receive
        // a half-injected one.
        return instance;
    }
}
