/*
 * Builds SchedulePresenter instances in two steps. The first five dependencies go to the
 * constructor, then the disposables, scheduler provider and error handler are set through
 * MembersInjectors. Each get call asks every provider again and returns a new presenter, so
 * nothing is cached here. What each provider supplies is fixed by its generic type, not by its
 * field name.
 */
package app.schedule.di;

import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.remote.PreferenceStore;
import selection.FindSelectedItem;
import app.schedule.usecase.WeeksUseCase;

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import students.usecase.GetStudentsUseCase;

import ui.injection.MembersInjectors;

public final class SchedulePresenterFactory implements Factory<SchedulePresenter> {
    /**
     * Providers are stored in constructor argument order, and get reads them in that same order to
     * fill the presenter's constructor and members.
     */
    public final Provider<GetStudentsUseCase> resourcesProvider;
    public final Provider<WeeksUseCase> schedulerProvider;
    public final Provider<PeriodFormatter> routerProvider;
    public final Provider<PreferenceStore> interactorProvider;
    public final Provider<FindSelectedItem> analyticsProvider;
    public final Provider<CompositeDisposable> eventBusProvider;
    public final Provider<SchedulerProvider> settingsProvider;
    public final Provider<ErrorHandler> networkProvider;

    public SchedulePresenterFactory(Provider<GetStudentsUseCase> resourcesProvider, Provider<WeeksUseCase> schedulerProvider, Provider<PeriodFormatter> routerProvider, Provider<PreferenceStore> interactorProvider, Provider<FindSelectedItem> analyticsProvider, Provider<CompositeDisposable> eventBusProvider, Provider<SchedulerProvider> settingsProvider, Provider<ErrorHandler> networkProvider) {
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public SchedulePresenter get() {
        // The presenter has to exist before its members can be injected, so construction comes
        // first.
        SchedulePresenter presenter = newSchedulePresenter(this.resourcesProvider.get(), this.schedulerProvider.get(), this.routerProvider.get(), this.interactorProvider.get(), this.analyticsProvider.get());
        // These three values are set only after construction, so the SchedulePresenter constructor
        // cannot rely on them.
        MembersInjectors.injectDisposables(presenter, this.eventBusProvider.get());
        MembersInjectors.injectSchedulerProvider(presenter, this.settingsProvider.get());
        MembersInjectors.injectErrorHandler(presenter, this.networkProvider.get());
        return presenter;
    }

    /**
     * Static entry point mirroring the constructor. Arguments must be passed in the same order as
     * the fields, or a provider would feed the wrong slot.
     */
    public static SchedulePresenterFactory create(Provider<GetStudentsUseCase> resourcesProvider, Provider<WeeksUseCase> schedulerProvider, Provider<PeriodFormatter> routerProvider, Provider<PreferenceStore> interactorProvider, Provider<FindSelectedItem> analyticsProvider, Provider<CompositeDisposable> eventBusProvider, Provider<SchedulerProvider> settingsProvider, Provider<ErrorHandler> networkProvider) {
        return new SchedulePresenterFactory(resourcesProvider, schedulerProvider, routerProvider, interactorProvider, analyticsProvider, eventBusProvider, settingsProvider, networkProvider);
    }

    /**
     * Runs constructor injection only. A presenter built here alone has no disposables, scheduler
     * provider or error handler set.
     */
    public static SchedulePresenter newSchedulePresenter(GetStudentsUseCase getStudentsUseCase, WeeksUseCase weeksUseCase, PeriodFormatter periodFormatter, PreferenceStore preferenceStore, FindSelectedItem router) {
        return new SchedulePresenter(getStudentsUseCase, weeksUseCase, periodFormatter, preferenceStore, router);
    }
}
