/*
 * Dagger factory for StartedPeriodsUseCase. It holds two providers and, on every get(), asks each
 * for its value and builds a new use case, so nothing is cached here. The first provider must
 * supply TeacherApi and the second PreferenceStore, matching the use case's constructor order.
 */
package app.schedule.usecase;

import javax.inject.Provider;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;
import dagger.internal.Factory;

public final class StartedPeriodsUseCaseFactory implements Factory<StartedPeriodsUseCase> {

	public final Provider<TeacherApi> periodsRepositoryProvider;

	public final Provider<PreferenceStore> localStateRepositoryProvider;

	public StartedPeriodsUseCaseFactory(
		Provider<TeacherApi> presenterProvider,
		Provider<PreferenceStore> presenterProvider2) {
		this.periodsRepositoryProvider = presenterProvider;
		this.localStateRepositoryProvider = presenterProvider2;
	}

	public static StartedPeriodsUseCaseFactory create(
		Provider<TeacherApi> presenterProvider,
		Provider<PreferenceStore> presenterProvider2) {
		return new StartedPeriodsUseCaseFactory(presenterProvider, presenterProvider2);
	}

	/**
	 * Builds directly from the given values, without going through the providers.
	 */
	public static StartedPeriodsUseCase newInstance(
		TeacherApi teacherApi,
		PreferenceStore localStateRepository) {
		return new StartedPeriodsUseCase(teacherApi, localStateRepository);
	}

	@Override
	public StartedPeriodsUseCase get() {
		return newInstance(this.periodsRepositoryProvider.get(), this.localStateRepositoryProvider.get());
	}
}
