/*
 * Dagger factory that builds an ErrorHandler in two steps: constructor arguments come from the
 * parser and resource providers, then three fields are set through ErrorHandlerInjector. Each get
 * call asks every provider again and returns a new handler; any sharing depends on the providers,
 * not on this class.
 */
package app.error;

import app.navigation.screens.EmptyRoute;

import app.remote.LogoutApi;
import app.remote.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
    public final Provider<LogoutApi> configProvider;
    public final Provider<EmptyRoute> apiProvider;
    public final Provider<ErrorParser> parserProvider;
    public final Provider<StringResolver> resourcesProvider;
    public final Provider<SchedulerProvider> storageProvider;

    public ErrorHandlerFactory(Provider<ErrorParser> parserProvider, Provider<StringResolver> resourcesProvider, Provider<LogoutApi> configProvider, Provider<EmptyRoute> apiProvider, Provider<SchedulerProvider> storageProvider) {
        this.parserProvider = parserProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ErrorHandler get() {
        // Construction comes first so the handler map is complete before injection; the
        // constructor reads only the parser and resources, so the other three values can arrive
        // afterwards.
        ErrorHandler instance = newInstance(this.parserProvider.get(), this.resourcesProvider.get());
        ErrorHandlerInjector.injectConfig(instance, this.configProvider.get());
        ErrorHandlerInjector.injectApi(instance, this.apiProvider.get());
        ErrorHandlerInjector.injectStorage(instance, this.storageProvider.get());
        return instance;
    }

    public static ErrorHandlerFactory create(Provider<ErrorParser> parserProvider, Provider<StringResolver> resourcesProvider, Provider<LogoutApi> configProvider, Provider<EmptyRoute> apiProvider, Provider<SchedulerProvider> storageProvider) {
        return new ErrorHandlerFactory(parserProvider, resourcesProvider, configProvider, apiProvider, storageProvider);
    }

    /**
     * Skips field injection, so a handler from here has config, api and storage left null.
     */
    public static ErrorHandler newInstance(ErrorParser parser, StringResolver resources) {
        return new ErrorHandler(parser, resources);
    }
}
