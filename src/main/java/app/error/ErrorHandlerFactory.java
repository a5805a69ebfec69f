package app.error;

import app.navigation.screens.EmptyRoute;

import app.remote.LogoutApi;
import app.remote.StringResolver;

import dagger.internal.Factory;

import provider.PresenterProvider;

import scheduling.SchedulerProvider;

/**
 * Builds an ErrorHandler by passing the parser and resources through the constructor, then setting
 * the other three fields afterward. Those three fields are still null while the constructor runs.
 */
public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
    public final PresenterProvider<LogoutApi> configProvider;
    public final PresenterProvider<EmptyRoute> apiProvider;
    public final PresenterProvider<ErrorParser> parserProvider;
    public final PresenterProvider<StringResolver> resourcesProvider;
    public final PresenterProvider<SchedulerProvider> storageProvider;

    /**
     * The parameter order differs from the field order. Callers must pass the parser first, then
     * resources, config, api, and storage.
     */
    public ErrorHandlerFactory(PresenterProvider<ErrorParser> parserProvider, PresenterProvider<StringResolver> resourcesProvider, PresenterProvider<LogoutApi> configProvider, PresenterProvider<EmptyRoute> apiProvider, PresenterProvider<SchedulerProvider> storageProvider) {
        this.parserProvider = parserProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ErrorHandler get() {
        // Each get() creates a new handler with its own map and no attached view.
        ErrorHandler instance = newInstance(this.parserProvider.get(), this.resourcesProvider.get());
        ErrorHandlerInjector.injectConfig(instance, this.configProvider.get());
        ErrorHandlerInjector.injectApi(instance, this.apiProvider.get());
        ErrorHandlerInjector.injectStorage(instance, this.storageProvider.get());
        return instance;
    }

    public static ErrorHandlerFactory create(PresenterProvider<ErrorParser> parserProvider, PresenterProvider<StringResolver> resourcesProvider, PresenterProvider<LogoutApi> configProvider, PresenterProvider<EmptyRoute> apiProvider, PresenterProvider<SchedulerProvider> storageProvider) {
        return new ErrorHandlerFactory(parserProvider, resourcesProvider, configProvider, apiProvider, storageProvider);
    }

    public static ErrorHandler newInstance(ErrorParser parser, StringResolver resources) {
        return new ErrorHandler(parser, resources);
    }
}
