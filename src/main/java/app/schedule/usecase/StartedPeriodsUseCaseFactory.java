package app.schedule.usecase;

import if_.a_2;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;

/**
 * Builds a new StartedPeriodsUseCase per get() call, pulling fresh values from both providers.
 */
public final class StartedPeriodsUseCaseFactory implements fe.c_2<StartedPeriodsUseCase> {

	public final a_2<TeacherApi> periodsRepositoryProvider;

	public final a_2<PreferenceStore> localStateRepositoryProvider;

	public StartedPeriodsUseCaseFactory(
		a_2<TeacherApi> presenterProvider,
		a_2<PreferenceStore> presenterProvider2) {
		this.periodsRepositoryProvider = presenterProvider;
		this.localStateRepositoryProvider = presenterProvider2;
	}

	public static StartedPeriodsUseCaseFactory create(
		a_2<TeacherApi> presenterProvider,
		a_2<PreferenceStore> presenterProvider2) {
		return new StartedPeriodsUseCaseFactory(presenterProvider, presenterProvider2);
	}

	public static StartedPeriodsUseCase newInstance(
		TeacherApi teacherApi,
		PreferenceStore localStateRepository) {
		return new StartedPeriodsUseCase(teacherApi, localStateRepository);
	}

	@Override
	public StartedPeriodsUseCase get() {
		// Argument order must match the use case constructor: the API first, the preference store
		// second.
		return newInstance(this.periodsRepositoryProvider.get(), this.localStateRepositoryProvider.get());
	}
}
