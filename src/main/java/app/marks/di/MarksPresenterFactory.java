/*
 * Builds a MarksPresenter for dependency injection in two steps. Five dependencies go into the
 * constructor, then an analytics tracker, a scheduler provider and an error handler are set
 * through MembersInjectors on the finished object. Every get() resolves all eight providers and
 * returns a new presenter. The field names do not describe what the fields hold; their generic
 * types do, and the wiring in get() follows those types.
 */
package app.marks.di;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;

import app.analytics.AnalyticsTracker;

import ui.injection.MembersInjectors;

import app.diary.mapper.PeriodFormatter;

import app.error.ErrorHandler;

import selection.FindSelectedItem;

import app.remote.PreferenceStore;

import schedulers.SchedulerProvider;

import app.schedule.usecase.StartedPeriodsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import students.usecase.GetStudentsUseCase;

public final class MarksPresenterFactory implements Factory<MarksPresenter> {
    /**
     * marksRepository holds the students use case, userSession the started-periods use case,
     * navigator the period formatter, resourceProvider the preference store and marksMapper the
     * selected-item finder. They reach the presenter's constructor in that order.
     */
    public final Provider<GetStudentsUseCase> marksRepository;
    public final Provider<StartedPeriodsUseCase> userSession;
    public final Provider<PeriodFormatter> navigator;
    public final Provider<PreferenceStore> resourceProvider;
    public final Provider<FindSelectedItem> marksMapper;
    public final Provider<AnalyticsTracker> errorHandler;
    public final Provider<SchedulerProvider> schedulers;
    public final Provider<ErrorHandler> analytics;

    public MarksPresenterFactory(Provider<GetStudentsUseCase> marksRepository, Provider<StartedPeriodsUseCase> userSession, Provider<PeriodFormatter> navigator, Provider<PreferenceStore> resourceProvider, Provider<FindSelectedItem> marksMapper, Provider<AnalyticsTracker> errorHandler, Provider<SchedulerProvider> schedulers, Provider<ErrorHandler> analytics) {
        this.marksRepository = marksRepository;
        this.userSession = userSession;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.marksMapper = marksMapper;
        this.errorHandler = errorHandler;
        this.schedulers = schedulers;
        this.analytics = analytics;
    }

    public static MarksPresenterFactory create(Provider<GetStudentsUseCase> marksRepository, Provider<StartedPeriodsUseCase> userSession, Provider<PeriodFormatter> navigator, Provider<PreferenceStore> resourceProvider, Provider<FindSelectedItem> marksMapper, Provider<AnalyticsTracker> errorHandler, Provider<SchedulerProvider> schedulers, Provider<ErrorHandler> analytics) {
        return new MarksPresenterFactory(marksRepository, userSession, navigator, resourceProvider, marksMapper, errorHandler, schedulers, analytics);
    }

    /**
     * Only the five constructor dependencies go in here, so a presenter made this way lacks the
     * three member-injected ones until the caller sets them.
     */
    public static MarksPresenter providePresenter(GetStudentsUseCase getStudentsUseCase, StartedPeriodsUseCase startedPeriodsUseCase, PeriodFormatter periodFormatter, PreferenceStore preferenceStore, FindSelectedItem marksMapper) {
        return new MarksPresenter(getStudentsUseCase, startedPeriodsUseCase, periodFormatter, preferenceStore, marksMapper);
    }

    @Override
    public MarksPresenter get() {
        // Construction happens before any member injection, so whatever the presenter's
        // constructor runs cannot yet rely on the analytics tracker, scheduler provider or error
        // handler.
        MarksPresenter providePresenter = providePresenter(marksRepository.get(), userSession.get(), navigator.get(), resourceProvider.get(), marksMapper.get());
        // The field named errorHandler holds the AnalyticsTracker provider, and it is passed to
        // injectAnalyticsTracker.
        MembersInjectors.injectAnalyticsTracker(providePresenter, errorHandler.get());
        // The schedulers field matches its name and goes to injectSchedulerProvider, between the
        // other two injections.
        MembersInjectors.injectSchedulerProvider(providePresenter, schedulers.get());
        // The field named analytics holds the ErrorHandler provider, and it is passed to
        // injectErrorHandler.
        MembersInjectors.injectErrorHandler(providePresenter, analytics.get());
        return providePresenter;
    }
}
