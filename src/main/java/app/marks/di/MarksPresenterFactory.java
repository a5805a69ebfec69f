package app.marks.di;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;

import app.analytics.AnalyticsTracker;

import app.base.MembersInjectors;

import app.diary.mapper.PeriodFormatter;

import app.error.ErrorHandler;

import app.marks.mapper.MarksMapper;

import app.remote.PreferenceStore;

import app.rx.SchedulerProvider;

import app.schedule.usecase.StartedPeriodsUseCase;

import fe.c_2;

import if_.a_2;

import students.usecase.GetStudentsUseCase;

/**
 * Builds a MarksPresenter from providers, resolving each provider anew on every get() call.
 */
public final class MarksPresenterFactory implements c_2<MarksPresenter> {
    public final a_2<GetStudentsUseCase> marksRepository;
    public final a_2<StartedPeriodsUseCase> userSession;
    public final a_2<PeriodFormatter> navigator;
    public final a_2<PreferenceStore> resourceProvider;
    public final a_2<MarksMapper> marksMapper;
    public final a_2<AnalyticsTracker> errorHandler;
    public final a_2<SchedulerProvider> schedulers;
    public final a_2<ErrorHandler> analytics;

    /**
     * The field names do not match the types they hold; each field is assigned from the parameter
     * of the same name, so argument order must follow the declared types.
     */
    public MarksPresenterFactory(a_2<GetStudentsUseCase> marksRepository, a_2<StartedPeriodsUseCase> userSession, a_2<PeriodFormatter> navigator, a_2<PreferenceStore> resourceProvider, a_2<MarksMapper> marksMapper, a_2<AnalyticsTracker> errorHandler, a_2<SchedulerProvider> schedulers, a_2<ErrorHandler> analytics) {
        this.marksRepository = marksRepository;
        this.userSession = userSession;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.marksMapper = marksMapper;
        this.errorHandler = errorHandler;
        this.schedulers = schedulers;
        this.analytics = analytics;
    }

    public static MarksPresenterFactory create(a_2<GetStudentsUseCase> marksRepository, a_2<StartedPeriodsUseCase> userSession, a_2<PeriodFormatter> navigator, a_2<PreferenceStore> resourceProvider, a_2<MarksMapper> marksMapper, a_2<AnalyticsTracker> errorHandler, a_2<SchedulerProvider> schedulers, a_2<ErrorHandler> analytics) {
        return new MarksPresenterFactory(marksRepository, userSession, navigator, resourceProvider, marksMapper, errorHandler, schedulers, analytics);
    }

    /**
     * Takes only the five constructor dependencies; the remaining three are set afterwards by
     * member injection.
     */
    public static MarksPresenter providePresenter(GetStudentsUseCase getStudentsUseCase, StartedPeriodsUseCase startedPeriodsUseCase, PeriodFormatter periodFormatter, PreferenceStore preferenceStore, MarksMapper marksMapper) {
        return new MarksPresenter(getStudentsUseCase, startedPeriodsUseCase, periodFormatter, preferenceStore, marksMapper);
    }

    @Override
    public MarksPresenter get() {
        // The presenter must exist before its error handler, schedulers and analytics can be
        // injected, so construction comes first.
        MarksPresenter providePresenter = providePresenter(marksRepository.get(), userSession.get(), navigator.get(), resourceProvider.get(), marksMapper.get());
        // The field named errorHandler holds the AnalyticsTracker provider, and it is passed to
        // injectErrorHandler as it stands.
        MembersInjectors.injectErrorHandler(providePresenter, errorHandler.get());
        MembersInjectors.injectSchedulers(providePresenter, schedulers.get());
        // The field named analytics holds the ErrorHandler provider, and it is passed to
        // injectAnalytics as it stands.
        MembersInjectors.injectAnalytics(providePresenter, analytics.get());
        return providePresenter;
    }
}
