package app.diary.di2;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;

import app.error.ErrorHandler;

import fe.c_2;

import if_.a_2;

import ke.b_2;

import app.diary.mapper.DiaryViewMapper;

import mvp.MembersInjectors;

import app.navigation.screens.EmptyRoute;

import schedulers.SchedulerProvider;

import app.diary.usecase.DiaryAdsUseCase;

/**
 * Builds a DiaryPagePresenter from six providers, three passed to its constructor and three set
 * afterwards as members.
 */
public final class DiaryPagePresenterFactory implements c_2<DiaryPagePresenter> {
    public final a_2<EmptyRoute> routerProvider;

    public final a_2<DiaryAdsUseCase> diaryAdsUseCaseProvider;

    public final a_2<DiaryViewMapper> viewMapperProvider;

    public final a_2<b_2> analyticsProvider;
    public final a_2<SchedulerProvider> schedulerProvider;
    public final a_2<ErrorHandler> errorHandlerProvider;

    public DiaryPagePresenterFactory(a_2<EmptyRoute> routerProvider, a_2<DiaryAdsUseCase> diaryAdsUseCaseProvider, a_2<DiaryViewMapper> viewMapperProvider, a_2<b_2> analyticsProvider, a_2<SchedulerProvider> schedulerProvider, a_2<ErrorHandler> errorHandlerProvider) {
        this.routerProvider = routerProvider;
        this.diaryAdsUseCaseProvider = diaryAdsUseCaseProvider;
        this.viewMapperProvider = viewMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }


    public static DiaryPagePresenterFactory create(a_2<EmptyRoute> routerProvider, a_2<DiaryAdsUseCase> diaryAdsUseCaseProvider, a_2<DiaryViewMapper> viewMapperProvider, a_2<b_2> analyticsProvider, a_2<SchedulerProvider> schedulerProvider, a_2<ErrorHandler> errorHandlerProvider) {
        return new DiaryPagePresenterFactory(routerProvider, diaryAdsUseCaseProvider, viewMapperProvider, analyticsProvider, schedulerProvider, errorHandlerProvider);
    }

    /**
     * Constructor-only creation; the analytics, scheduler and error-handler members are left unset
     * here.
     */
    public static DiaryPagePresenter newDiaryPagePresenter(EmptyRoute router, DiaryAdsUseCase diaryAdsUseCase, DiaryViewMapper viewMapper) {
        return new DiaryPagePresenter(router, diaryAdsUseCase, viewMapper);
    }

    /**
     * Member injection runs after construction, so the presenter's constructor must not use
     * analytics, schedulers or the error handler.
     */
    @Override
    public DiaryPagePresenter get() {
        DiaryPagePresenter instance = newDiaryPagePresenter(routerProvider.get(), diaryAdsUseCaseProvider.get(), viewMapperProvider.get());
        MembersInjectors.injectAnalytics(instance, analyticsProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, schedulerProvider.get());
        MembersInjectors.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
