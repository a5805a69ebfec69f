/*
 * Dagger factory that builds SchedulePagePresenter in two stages. get() first takes one value from
 * each of the first four providers for the constructor. It then takes the remaining three and
 * passes them to MembersInjectors, which set them on the finished instance. The constructor and
 * create only store the providers; nothing is fetched until get() runs.
 */
package com.tornetra.client.feature.schedulePage.presenter;

import app.diary.mapper.GradeViewMapper;
import app.error.ErrorHandler;
import app.remote.StringResolver;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedule.usecase.GetRegisterScheduleUseCase;
import schedule.usecase.GetStudentScheduleUseCase;

import schedulers.SchedulerProvider;

import ui.injection.MembersInjectors;

/**
 * Builds a SchedulePagePresenter from seven providers, four passed to its constructor and three set
 * afterwards as members.
 */
public final class SchedulePagePresenter_Factory implements Factory<SchedulePagePresenter> {
    /**
     * Kept until get(); the first four providers follow the order of the presenter's constructor
     * parameters.
     */
    public final Provider<GetStudentScheduleUseCase> getScheduleUseCaseProvider;
    public final Provider<GradeViewMapper> scheduleViewMapperProvider;
    public final Provider<GetRegisterScheduleUseCase> makeAppointmentUseCaseProvider;
    public final Provider<StringResolver> resourceRepositoryProvider;
    /**
     * These three are applied in get() after construction instead of being passed to the
     * constructor.
     */
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public SchedulePagePresenter_Factory(Provider<GetStudentScheduleUseCase> getScheduleUseCaseProvider,
            Provider<GradeViewMapper> scheduleViewMapperProvider,
            Provider<GetRegisterScheduleUseCase> makeAppointmentUseCaseProvider,
            Provider<StringResolver> resourceRepositoryProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.getScheduleUseCaseProvider = getScheduleUseCaseProvider;
        this.scheduleViewMapperProvider = scheduleViewMapperProvider;
        this.makeAppointmentUseCaseProvider = makeAppointmentUseCaseProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Equivalent to calling the constructor; the argument order must match it.
     */
    public static SchedulePagePresenter_Factory create(Provider<GetStudentScheduleUseCase> getScheduleUseCaseProvider,
            Provider<GradeViewMapper> scheduleViewMapperProvider,
            Provider<GetRegisterScheduleUseCase> makeAppointmentUseCaseProvider,
            Provider<StringResolver> resourceRepositoryProvider, Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new SchedulePagePresenter_Factory(getScheduleUseCaseProvider, scheduleViewMapperProvider,
                makeAppointmentUseCaseProvider, resourceRepositoryProvider, disposablesProvider, schedulerProvider,
                errorHandlerProvider);
    }

    /**
     * Constructor-only creation; the disposables, scheduler and error-handler members are left
     * unset here.
     */
    public static SchedulePagePresenter newInstance(GetStudentScheduleUseCase getScheduleUseCase,
            GradeViewMapper scheduleViewMapper, GetRegisterScheduleUseCase makeAppointmentUseCase,
            StringResolver resourceRepository) {
        return new SchedulePagePresenter(getScheduleUseCase, scheduleViewMapper, makeAppointmentUseCase, resourceRepository);
    }

    @Override
    public SchedulePagePresenter get() {
        // Each call builds a new presenter and calls get() once on every provider, so whether the
        // supplied objects are shared depends on the providers.
        SchedulePagePresenter instance = newInstance(getScheduleUseCaseProvider.get(), scheduleViewMapperProvider.get(),
                makeAppointmentUseCaseProvider.get(), resourceRepositoryProvider.get());
        // Member injection happens after construction, so the constructor cannot use the
        // disposables, scheduler provider or error handler.
        MembersInjectors.injectDisposables(instance, disposablesProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, schedulerProvider.get());
        MembersInjectors.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
