/*
 * Dagger factory for the school-address use case. get resolves the account API from its provider
 * on each call and builds a new use case with it, while newInstance builds one from an API it is
 * given.
 */
package app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.AccountApi;

public final class SchoolUrlUseCase_Factory implements Factory<SchoolUrlUseCase> {
    public final Provider<AccountApi> profileRepositoryProvider;

    public SchoolUrlUseCase_Factory(Provider<AccountApi> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public SchoolUrlUseCase get() {
        return newInstance(this.profileRepositoryProvider.get());
    }

    public static SchoolUrlUseCase_Factory create(Provider<AccountApi> profileRepositoryProvider) {
        return new SchoolUrlUseCase_Factory(profileRepositoryProvider);
    }

    public static SchoolUrlUseCase newInstance(AccountApi profileRepository) {
        return new SchoolUrlUseCase(profileRepository);
    }
}
