package app.schedule.di;

import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.remote.PreferenceStore;
import routing.Router;
import app.schedule.usecase.WeeksUseCase;

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;

import fe.c_2;

import if_.a_2;

import ke.b_2;

import schedulers.SchedulerProvider;

import students.usecase.GetStudentsUseCase;

import injection.MembersInjectors;

public final class SchedulePresenterFactory implements c_2<SchedulePresenter> {
    /**
     * Field names do not match their types; each provider supplies the type in its declaration, so
     * go by the type.
     */
    public final a_2<GetStudentsUseCase> resourcesProvider;
    public final a_2<WeeksUseCase> schedulerProvider;
    public final a_2<PeriodFormatter> routerProvider;
    public final a_2<PreferenceStore> interactorProvider;
    public final a_2<Router> analyticsProvider;
    public final a_2<b_2> eventBusProvider;
    public final a_2<SchedulerProvider> settingsProvider;
    public final a_2<ErrorHandler> networkProvider;

    public SchedulePresenterFactory(a_2<GetStudentsUseCase> resourcesProvider, a_2<WeeksUseCase> schedulerProvider, a_2<PeriodFormatter> routerProvider, a_2<PreferenceStore> interactorProvider, a_2<Router> analyticsProvider, a_2<b_2> eventBusProvider, a_2<SchedulerProvider> settingsProvider, a_2<ErrorHandler> networkProvider) {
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
        // The five constructor dependencies are resolved first, and each get() call may return a
        // new instance.
        SchedulePresenter presenter = newSchedulePresenter(this.resourcesProvider.get(), this.schedulerProvider.get(), this.routerProvider.get(), this.interactorProvider.get(), this.analyticsProvider.get());
        // Member injection runs only after construction, so the event bus, scheduler provider and
        // error handler are not yet set while the constructor runs.
        MembersInjectors.injectEventBus(presenter, this.eventBusProvider.get());
        MembersInjectors.injectSchedulerProvider(presenter, this.settingsProvider.get());
        MembersInjectors.injectErrorHandler(presenter, this.networkProvider.get());
        return presenter;
    }

    /**
     * Keeps the same parameter order as the constructor. Swapping two providers with the same
     * generic type would compile but inject the wrong dependency.
     */
    public static SchedulePresenterFactory create(a_2<GetStudentsUseCase> resourcesProvider, a_2<WeeksUseCase> schedulerProvider, a_2<PeriodFormatter> routerProvider, a_2<PreferenceStore> interactorProvider, a_2<Router> analyticsProvider, a_2<b_2> eventBusProvider, a_2<SchedulerProvider> settingsProvider, a_2<ErrorHandler> networkProvider) {
        return new SchedulePresenterFactory(resourcesProvider, schedulerProvider, routerProvider, interactorProvider, analyticsProvider, eventBusProvider, settingsProvider, networkProvider);
    }

    /**
     * Builds a presenter without member injection. Callers must inject the event bus, scheduler
     * provider and error handler themselves, as get() does.
     */
    public static SchedulePresenter newSchedulePresenter(GetStudentsUseCase getStudentsUseCase, WeeksUseCase weeksUseCase, PeriodFormatter periodFormatter, PreferenceStore preferenceStore, Router router) {
        return new SchedulePresenter(getStudentsUseCase, weeksUseCase, periodFormatter, preferenceStore, router);
    }
}
