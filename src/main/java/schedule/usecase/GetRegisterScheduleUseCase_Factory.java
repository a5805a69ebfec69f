/*
 * Dagger factory for GetRegisterScheduleUseCase that keeps providers for the preference store and
 * the reporting API and resolves both on each get.
 */
package schedule.usecase;

import app.remote.PreferenceStore;
import app.remote.ReportingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetRegisterScheduleUseCase_Factory implements Factory<GetRegisterScheduleUseCase> {
    public final Provider<PreferenceStore> localStateRepositoryProvider;

    public final Provider<ReportingApi> scheduleRepositoryProvider;

    public GetRegisterScheduleUseCase_Factory(Provider<PreferenceStore> localStateRepositoryProvider,
                                              Provider<ReportingApi> scheduleRepositoryProvider) {
        this.localStateRepositoryProvider = localStateRepositoryProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    /**
     * Same as calling the constructor, with no added checks.
     */
    public static GetRegisterScheduleUseCase_Factory create(Provider<PreferenceStore> localStateRepositoryProvider,
                                                            Provider<ReportingApi> scheduleRepositoryProvider) {
        return new GetRegisterScheduleUseCase_Factory(localStateRepositoryProvider, scheduleRepositoryProvider);
    }

    /**
     * Builds a use case directly from ready dependencies without touching the providers; the use
     * case constructor rejects nulls.
     */
    public static GetRegisterScheduleUseCase newInstance(PreferenceStore localStateRepository, ReportingApi scheduleRepository) {
        return new GetRegisterScheduleUseCase(localStateRepository, scheduleRepository);
    }

    @Override
    public GetRegisterScheduleUseCase get() {
        // Every get returns a new use case; whether the dependencies are shared depends on what
        // the providers return.
        return newInstance(localStateRepositoryProvider.get(), scheduleRepositoryProvider.get());
    }
}
