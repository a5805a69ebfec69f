/*
 * Dagger factory for the final-grades presenter. create and the constructor only store seven
 * providers, and get turns them into a presenter. get reads the scheduler provider once and keeps
 * that object. It fetches the use case, preference store, period formatter and selected-item
 * finder for newInstance. It then sets the analytics tracker, the same schedulers and the error
 * handler on the new instance before returning it.
 */
package finalgrades;

import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;

import app.analytics.AnalyticsTracker;

import app.diary.mapper.PeriodFormatter;

import app.error.ErrorHandler;

import app.remote.PreferenceStore;

import ui.injection.MembersInjectors;

import schedulers.SchedulerProvider;

import selection.FindSelectedItem;

import usecase.GetFinalGradesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FinalGradesPresenter. Five dependencies go to the constructor, and three are set
 * afterwards through member injection.
 */
public final class FinalGradesPresenterFactory implements Factory<FinalGradesPresenter> {
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<GetFinalGradesUseCase> useCaseProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<PeriodFormatter> periodFormatterProvider;
    public final Provider<FindSelectedItem> findSelectedItemProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Stores the providers without calling them; every lookup waits for get.
     */
    public FinalGradesPresenterFactory(Provider<SchedulerProvider> schedulerProvider, Provider<GetFinalGradesUseCase> useCaseProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<PeriodFormatter> periodFormatterProvider, Provider<FindSelectedItem> findSelectedItemProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.useCaseProvider = useCaseProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.periodFormatterProvider = periodFormatterProvider;
        this.findSelectedItemProvider = findSelectedItemProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FinalGradesPresenterFactory create(Provider<SchedulerProvider> schedulerProvider, Provider<GetFinalGradesUseCase> useCaseProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<PeriodFormatter> periodFormatterProvider, Provider<FindSelectedItem> findSelectedItemProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new FinalGradesPresenterFactory(schedulerProvider, useCaseProvider, preferenceStoreProvider, periodFormatterProvider, findSelectedItemProvider, analyticsTrackerProvider, errorHandlerProvider);
    }

    /**
     * Takes only the five constructor arguments. A presenter made here without get has none of the
     * three member-injected values set.
     */
    public static FinalGradesPresenter newInstance(SchedulerProvider schedulers, GetFinalGradesUseCase useCase, PreferenceStore preferenceStore, PeriodFormatter periodFormatter, FindSelectedItem findSelectedItem) {
        return new FinalGradesPresenter(schedulers, useCase, preferenceStore, periodFormatter, findSelectedItem);
    }

    /**
     * Each call builds a fresh presenter; the scheduler provider goes both to the constructor and
     * to the base presenter.
     */
    @Override
    public FinalGradesPresenter get() {
        // Fetched into a local so both uses receive the same object. Calling the provider twice
        // could yield two different schedulers if it creates a new one each time.
        SchedulerProvider schedulers = this.schedulerProvider.get();
        FinalGradesPresenter instance = newInstance(schedulers, this.useCaseProvider.get(), this.preferenceStoreProvider.get(), this.periodFormatterProvider.get(), this.findSelectedItemProvider.get());
        // Injection runs after construction, so the constructor cannot use these three values.
        MembersInjectors.injectAnalyticsTracker(instance, this.analyticsTrackerProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, schedulers);
        MembersInjectors.injectErrorHandler(instance, this.errorHandlerProvider.get());
        // Returned only after all three injections, so a caller never gets a partly set presenter.
        return instance;
    }
}
