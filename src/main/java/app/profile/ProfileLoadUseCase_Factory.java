/*
 * Dagger factory that builds profile-loading use cases. It resolves the account API and the
 * teacher API from its providers each time get is called, so each call yields a new instance;
 * newInstance builds one from dependencies that are already resolved.
 */
package app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.AccountApi;
import app.remote.TeacherApi;

public final class ProfileLoadUseCase_Factory implements Factory<ProfileLoadUseCase> {
    public final Provider<AccountApi> profileRepositoryProvider;

    public final Provider<TeacherApi> periodsRepositoryProvider;

    public ProfileLoadUseCase_Factory(Provider<AccountApi> provider, Provider<TeacherApi> provider2) {
        this.profileRepositoryProvider = provider;
        this.periodsRepositoryProvider = provider2;
    }

    @Override
    public ProfileLoadUseCase get() {
        // The providers are asked here, not in the constructor, so each dependency is resolved at
        // the time of each get.
        return newInstance(this.profileRepositoryProvider.get(), this.periodsRepositoryProvider.get());
    }

    public static ProfileLoadUseCase_Factory create(Provider<AccountApi> provider, Provider<TeacherApi> provider2) {
        return new ProfileLoadUseCase_Factory(provider, provider2);
    }

    public static ProfileLoadUseCase newInstance(AccountApi accountApi, TeacherApi teacherApi) {
        return new ProfileLoadUseCase(accountApi, teacherApi);
    }
}
