/*
 * Dagger factory for GetStudentScheduleUseCase that holds providers for the preference store, the
 * subject API and the reporting API, and resolves all three on every get.
 */
package schedule.usecase;

import app.remote.PreferenceStore;
import app.remote.ReportingApi;
import app.remote.SubjectApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetStudentScheduleUseCase_Factory implements Factory<GetStudentScheduleUseCase> {
    /**
     * Supplies the store whose user id each built use case reads.
     */
    public final Provider<PreferenceStore> localStateRepositoryProvider;

    public final Provider<SubjectApi> studentsRepositoryProvider;

    public final Provider<ReportingApi> scheduleRepositoryProvider;

    public GetStudentScheduleUseCase_Factory(Provider<PreferenceStore> localStateRepositoryProvider,
                                             Provider<SubjectApi> studentsRepositoryProvider,
                                             Provider<ReportingApi> scheduleRepositoryProvider) {
        this.localStateRepositoryProvider = localStateRepositoryProvider;
        this.studentsRepositoryProvider = studentsRepositoryProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    /**
     * Argument order is preference store, subject API, reporting API, the same as the
     * constructor's.
     */
    public static GetStudentScheduleUseCase_Factory create(Provider<PreferenceStore> localStateRepositoryProvider,
                                                           Provider<SubjectApi> studentsRepositoryProvider,
                                                           Provider<ReportingApi> scheduleRepositoryProvider) {
        return new GetStudentScheduleUseCase_Factory(localStateRepositoryProvider, studentsRepositoryProvider, scheduleRepositoryProvider);
    }

    /**
     * Builds the use case from ready dependencies without touching any provider; the use case
     * constructor rejects nulls.
     */
    public static GetStudentScheduleUseCase newInstance(PreferenceStore localStateRepository, SubjectApi studentsRepository, ReportingApi scheduleRepository) {
        return new GetStudentScheduleUseCase(localStateRepository, studentsRepository, scheduleRepository);
    }

    @Override
    public GetStudentScheduleUseCase get() {
        // Each call resolves all three providers in declaration order and returns a fresh use
        // case.
        return newInstance(localStateRepositoryProvider.get(), studentsRepositoryProvider.get(), scheduleRepositoryProvider.get());
    }
}
