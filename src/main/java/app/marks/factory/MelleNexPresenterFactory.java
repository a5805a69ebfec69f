/*
 * Supplies MelleNexPresenter objects to a dependency graph through Dagger's Factory interface.
 * Five providers are stored at creation, and each get() call asks every one of them for a value
 * and builds a new presenter. Nothing is cached between calls; whether the providers return shared
 * objects is up to them.
 */
package app.marks.factory;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;

import app.analytics.AnalyticsTracker;

import app.diary.mapper.MarksViewMapper;

import app.error.ErrorHandler;

import app.marks2.GetMarksUseCase;

import ui.injection.MembersInjectors;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MelleNexPresenter. Two dependencies are passed to the constructor, and three are set
 * afterwards through member injection.
 */
public final class MelleNexPresenterFactory implements Factory<MelleNexPresenter> {
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<MarksViewMapper> mapperProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<GetMarksUseCase> useCaseProvider;

    public MelleNexPresenterFactory(Provider<GetMarksUseCase> useCaseProvider, Provider<MarksViewMapper> mapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without calling
     * any of them.
     */
    public static MelleNexPresenterFactory create(Provider<GetMarksUseCase> useCaseProvider, Provider<MarksViewMapper> mapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new MelleNexPresenterFactory(useCaseProvider, mapperProvider, analyticsTrackerProvider, schedulerProvider, errorHandlerProvider);
    }

    /**
     * Runs the constructor only. A presenter made directly here lacks the tracker, scheduler
     * provider and error handler until the MembersInjectors calls set them.
     */
    public static MelleNexPresenter newInstance(GetMarksUseCase getMarksUseCase, MarksViewMapper marksViewMapper) {
        return new MelleNexPresenter(getMarksUseCase, marksViewMapper);
    }

    @Override
    public MelleNexPresenter get() {
        // Construction comes first because the three injections need an existing instance to write
        // into.
        MelleNexPresenter instance = newInstance(this.useCaseProvider.get(), (MarksViewMapper) this.mapperProvider.get());
        MembersInjectors.injectAnalyticsTracker(instance, (AnalyticsTracker) this.analyticsTrackerProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, (SchedulerProvider) this.schedulerProvider.get());
        // The error handler is the last member set, and the presenter is returned only after all
        // three injections finish.
        MembersInjectors.injectErrorHandler(instance, (ErrorHandler) this.errorHandlerProvider.get());
        return instance;
    }
}
