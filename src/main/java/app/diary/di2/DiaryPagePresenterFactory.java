/*
 * Builds diary page presenters for Dagger. get() pulls the router, ads use case and view mapper
 * from their providers to call the constructor, then pushes a disposable container, scheduler
 * provider and error handler into the new instance through MembersInjectors. Constructor arguments
 * go in first and member values after, so the presenter's constructor cannot rely on the three
 * injected members.
 */
package app.diary.di2;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;

import app.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import app.diary.mapper.DiaryViewMapper;

import ui.injection.MembersInjectors;

import app.navigation.screens.EmptyRoute;

import schedulers.SchedulerProvider;

import app.diary.usecase.DiaryAdsUseCase;

public final class DiaryPagePresenterFactory implements Factory<DiaryPagePresenter> {
    public final Provider<EmptyRoute> routerProvider;

    public final Provider<DiaryAdsUseCase> diaryAdsUseCaseProvider;

    public final Provider<DiaryViewMapper> viewMapperProvider;

    /**
     * The CompositeDisposable from this provider goes to injectDisposables, not to the
     * constructor.
     */
    public final Provider<CompositeDisposable> analyticsProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public DiaryPagePresenterFactory(Provider<EmptyRoute> routerProvider, Provider<DiaryAdsUseCase> diaryAdsUseCaseProvider, Provider<DiaryViewMapper> viewMapperProvider, Provider<CompositeDisposable> analyticsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.diaryAdsUseCaseProvider = diaryAdsUseCaseProvider;
        this.viewMapperProvider = viewMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }


    /**
     * Only wraps the constructor; the six providers are stored and read later, on each get() call.
     */
    public static DiaryPagePresenterFactory create(Provider<EmptyRoute> routerProvider, Provider<DiaryAdsUseCase> diaryAdsUseCaseProvider, Provider<DiaryViewMapper> viewMapperProvider, Provider<CompositeDisposable> analyticsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new DiaryPagePresenterFactory(routerProvider, diaryAdsUseCaseProvider, viewMapperProvider, analyticsProvider, schedulerProvider, errorHandlerProvider);
    }

    /**
     * Builds a presenter from its constructor arguments only, leaving member injection to the
     * caller.
     */
    public static DiaryPagePresenter newDiaryPagePresenter(EmptyRoute router, DiaryAdsUseCase diaryAdsUseCase, DiaryViewMapper viewMapper) {
        return new DiaryPagePresenter(router, diaryAdsUseCase, viewMapper);
    }

    @Override
    public DiaryPagePresenter get() {
        // Every get() makes a new presenter and calls get() once on each provider, so any sharing
        // of those values depends on how the providers are scoped.
        DiaryPagePresenter instance = newDiaryPagePresenter(routerProvider.get(), diaryAdsUseCaseProvider.get(), viewMapperProvider.get());
        MembersInjectors.injectDisposables(instance, analyticsProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, schedulerProvider.get());
        MembersInjectors.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
