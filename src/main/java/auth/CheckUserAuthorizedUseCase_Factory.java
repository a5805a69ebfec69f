/*
 * Dagger factory for CheckUserAuthorizedUseCase: get asks the provider for an AuthApi on every
 * call and wraps it in a new use case, with no caching here.
 */
package auth;

import app.remote.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserAuthorizedUseCase_Factory implements Factory<CheckUserAuthorizedUseCase> {
    public final Provider<AuthApi> authRepositoryProvider;

    public CheckUserAuthorizedUseCase_Factory(Provider<AuthApi> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public CheckUserAuthorizedUseCase get() {
        return newInstance(this.authRepositoryProvider.get());
    }

    public static CheckUserAuthorizedUseCase_Factory create(Provider<AuthApi> authRepositoryProvider) {
        return new CheckUserAuthorizedUseCase_Factory(authRepositoryProvider);
    }

    /**
     * Builds the use case straight from an AuthApi, without going through a Provider.
     */
    public static CheckUserAuthorizedUseCase newInstance(AuthApi authRepository) {
        return new CheckUserAuthorizedUseCase(authRepository);
    }
}
