package app.schedule.usecase;

import if_.a_2;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;

/**
 * Creates a new WeeksUseCase on every get(); provider order is preference store first, then API.
 */
public final class WeeksUseCaseFactory implements fe.c_2<WeeksUseCase> {

	public final a_2<PreferenceStore> localStateRepositoryProvider;

	public final a_2<TeacherApi> periodsRepositoryProvider;

	public WeeksUseCaseFactory(a_2<PreferenceStore> presenterProvider, a_2<TeacherApi> presenterProvider2) {
		this.localStateRepositoryProvider = presenterProvider;
		this.periodsRepositoryProvider = presenterProvider2;
	}

	public static WeeksUseCaseFactory create(a_2<PreferenceStore> presenterProvider, a_2<TeacherApi> presenterProvider2) {
		return new WeeksUseCaseFactory(presenterProvider, presenterProvider2);
	}

	public static WeeksUseCase newInstance(PreferenceStore localStateRepository, TeacherApi teacherApi) {
		return new WeeksUseCase(localStateRepository, teacherApi);
	}

	@Override
	public WeeksUseCase get() {
		// Argument order must match the WeeksUseCase constructor, preference store before API.
		return newInstance(this.localStateRepositoryProvider.get(), this.periodsRepositoryProvider.get());
	}
}
