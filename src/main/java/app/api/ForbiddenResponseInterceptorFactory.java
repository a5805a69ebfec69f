/*
 * Dagger Factory that builds a ForbiddenResponseInterceptor from two providers. The static create
 * method wraps the providers. get then resolves both providers and hands the results to
 * newInstance.
 */
package app.api;

import app.session.Logout;
import app.session.MessageListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForbiddenResponseInterceptorFactory implements Factory<ForbiddenResponseInterceptor> {

    /**
     * The providers themselves are kept, not their values, so each get call resolves them again.
     */
    public final Provider<Logout> dataCleanerProvider;
    public final Provider<MessageListener> crashlyticUserInfoLoggerProvider;

    public ForbiddenResponseInterceptorFactory(Provider<Logout> dataCleanerProvider,
                                               Provider<MessageListener> crashlyticUserInfoLoggerProvider) {
        this.dataCleanerProvider = dataCleanerProvider;
        this.crashlyticUserInfoLoggerProvider = crashlyticUserInfoLoggerProvider;
    }

    public static ForbiddenResponseInterceptorFactory create(
            Provider<Logout> dataCleanerProvider,
            Provider<MessageListener> crashlyticUserInfoLoggerProvider) {
        return new ForbiddenResponseInterceptorFactory(dataCleanerProvider, crashlyticUserInfoLoggerProvider);
    }

    @Override
    public ForbiddenResponseInterceptor get() {
        // Every call builds a new interceptor; whether its collaborators are shared depends on how
        // the providers are scoped.
        return newInstance(dataCleanerProvider.get(), crashlyticUserInfoLoggerProvider.get());
    }

    /**
     * Static construction path that skips the providers, for callers that already hold both
     * dependencies.
     */
    public static ForbiddenResponseInterceptor newInstance(Logout dataCleaner,
                                                           MessageListener crashlyticUserInfoLogger) {
        return new ForbiddenResponseInterceptor(dataCleaner, crashlyticUserInfoLogger);
    }
}
