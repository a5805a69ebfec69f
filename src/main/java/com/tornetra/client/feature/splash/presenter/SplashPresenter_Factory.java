/*
 * Builds SplashPresenter instances for Dagger. Each get() call reads every one of the six
 * providers, passes the first three values to the constructor through newInstance, and then sets
 * the other three on the new object through MembersInjectors. Nothing is cached, so every call
 * yields a fresh presenter. create only wraps the providers. newInstance alone builds a presenter
 * without the three member injections.
 */
package com.tornetra.client.feature.splash.presenter;

import app.analytics.AnalyticsTracker;
import app.error.ErrorHandler;
import app.navigation.screens.EmptyRoute;
import app.remote.AccountApi;

import auth.CheckUserAuthorizedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import ui.injection.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    /**
     * Each provider is read anew on every get(), so whether a value is shared between presenters
     * depends on the provider itself.
     */
    public final Provider<EmptyRoute> routerProvider;
    public final Provider<CheckUserAuthorizedUseCase> checkUserAuthorizedUseCaseProvider;
    public final Provider<AccountApi> profileRepositoryProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public SplashPresenter_Factory(Provider<EmptyRoute> routerProvider,
            Provider<CheckUserAuthorizedUseCase> checkUserAuthorizedUseCaseProvider,
            Provider<AccountApi> profileRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.checkUserAuthorizedUseCaseProvider = checkUserAuthorizedUseCaseProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SplashPresenter get() {
        // The constructor arguments come first; the analytics tracker, scheduler provider and
        // error handler can only be injected once the object exists.
        SplashPresenter instance = newInstance(routerProvider.get(), checkUserAuthorizedUseCaseProvider.get(),
                profileRepositoryProvider.get());
        MembersInjectors.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, schedulerProvider.get());
        MembersInjectors.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * All six providers are passed positionally, so their order must match the constructor's
     * parameter order.
     */
    public static SplashPresenter_Factory create(Provider<EmptyRoute> routerProvider,
            Provider<CheckUserAuthorizedUseCase> checkUserAuthorizedUseCaseProvider,
            Provider<AccountApi> profileRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new SplashPresenter_Factory(routerProvider, checkUserAuthorizedUseCaseProvider,
                profileRepositoryProvider, analyticsTrackerProvider, schedulerProvider, errorHandlerProvider);
    }

    public static SplashPresenter newInstance(EmptyRoute router, CheckUserAuthorizedUseCase checkUserAuthorizedUseCase,
            AccountApi profileRepository) {
        return new SplashPresenter(router, checkUserAuthorizedUseCase, profileRepository);
    }
}
