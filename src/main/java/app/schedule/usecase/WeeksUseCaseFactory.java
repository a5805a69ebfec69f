/*
 * Dagger factory for WeeksUseCase that builds a fresh use case on every get() from the current
 * provider values. Unlike the periods factory, the PreferenceStore provider comes first and
 * TeacherApi second, matching WeeksUseCase's constructor.
 */
package app.schedule.usecase;

import javax.inject.Provider;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;
import dagger.internal.Factory;

public final class WeeksUseCaseFactory implements Factory<WeeksUseCase> {

	public final Provider<PreferenceStore> localStateRepositoryProvider;

	public final Provider<TeacherApi> periodsRepositoryProvider;

	public WeeksUseCaseFactory(Provider<PreferenceStore> presenterProvider, Provider<TeacherApi> presenterProvider2) {
		this.localStateRepositoryProvider = presenterProvider;
		this.periodsRepositoryProvider = presenterProvider2;
	}

	public static WeeksUseCaseFactory create(Provider<PreferenceStore> presenterProvider, Provider<TeacherApi> presenterProvider2) {
		return new WeeksUseCaseFactory(presenterProvider, presenterProvider2);
	}

	public static WeeksUseCase newInstance(PreferenceStore localStateRepository, TeacherApi teacherApi) {
		return new WeeksUseCase(localStateRepository, teacherApi);
	}

	/**
	 * Each call asks both providers again, so if they return different objects, each use case is
	 * wired differently.
	 */
	@Override
	public WeeksUseCase get() {
		return newInstance(this.localStateRepositoryProvider.get(), this.periodsRepositoryProvider.get());
	}
}
