/*
 * Dagger factory for AuthRepository. create wraps four providers. get pulls one value from each
 * provider on every call and builds a new repository through newInstance. newInstance also lets
 * callers build one directly from ready values. Nothing is cached here, so any sharing of
 * instances comes from how the providers are scoped.
 */
package app.data;

import auth.storage.AuthStorage;

import app.velrador.VelraDorSource;

import app.session.Logout;
import app.session.MessageListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthRepository> {

    public final Provider<AuthStorage> userSessionProvider;

    public final Provider<VelraDorSource> velraDorDelegateProvider;

    public final Provider<MessageListener> crashlyticUserInfoLoggerProvider;

    public final Provider<Logout> dataCleanerProvider;

    public AuthRepositoryFactory(Provider<AuthStorage> userSessionProvider, Provider<VelraDorSource> velraDorDelegateProvider, Provider<MessageListener> crashlyticUserInfoLoggerProvider, Provider<Logout> dataCleanerProvider) {
        this.userSessionProvider = userSessionProvider;
        this.velraDorDelegateProvider = velraDorDelegateProvider;
        this.crashlyticUserInfoLoggerProvider = crashlyticUserInfoLoggerProvider;
        this.dataCleanerProvider = dataCleanerProvider;
    }

    public static AuthRepositoryFactory create(Provider<AuthStorage> userSessionProvider, Provider<VelraDorSource> velraDorDelegateProvider, Provider<MessageListener> crashlyticUserInfoLoggerProvider, Provider<Logout> dataCleanerProvider) {
        return new AuthRepositoryFactory(userSessionProvider, velraDorDelegateProvider, crashlyticUserInfoLoggerProvider, dataCleanerProvider);
    }

    public static AuthRepository newInstance(AuthStorage userSession, VelraDorSource velraDorDelegate, MessageListener crashlyticUserInfoLogger, Logout dataCleaner) {
        return new AuthRepository(userSession, velraDorDelegate, crashlyticUserInfoLogger, dataCleaner);
    }

    @Override
    public AuthRepository get() {
        // Provider values are passed in constructor order: storage, source, listener, logout
        // helper. Keep that order if parameters are added.
        return newInstance(this.userSessionProvider.get(), this.velraDorDelegateProvider.get(), this.crashlyticUserInfoLoggerProvider.get(), this.dataCleanerProvider.get());
    }
}
