/*
 * Dagger factory that produces the ErrorHandler configured in
 * AuthorizationModule.provideHttpErrorHandler. On each get() it pulls an ErrorParser and a
 * StringResolver from their providers. provideInstance then passes both to the module and rejects
 * a null result. Nothing is cached here, and the module builds a new handler for every call.
 */
package app.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpErrorHandlerFactory implements Factory<app.error.ErrorHandler> {

    public final AuthorizationModule module;
    public final Provider<app.error.ErrorParser> httpErrorCodeParserProvider;
    public final Provider<app.remote.StringResolver> resourceRepositoryProvider;

    public HttpErrorHandlerFactory(
            AuthorizationModule module,
            Provider<app.error.ErrorParser> httpErrorCodeParserProvider,
            Provider<app.remote.StringResolver> resourceRepositoryProvider) {
        this.module = module;
        this.httpErrorCodeParserProvider = httpErrorCodeParserProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    public static HttpErrorHandlerFactory create(
            AuthorizationModule module,
            Provider<app.error.ErrorParser> httpErrorCodeParserProvider,
            Provider<app.remote.StringResolver> resourceRepositoryProvider) {
        return new HttpErrorHandlerFactory(module, httpErrorCodeParserProvider, resourceRepositoryProvider);
    }

    public static app.error.ErrorHandler provideInstance(
            AuthorizationModule module,
            app.error.ErrorParser httpErrorCodeParser,
            app.remote.StringResolver resourceRepository) {
        return Preconditions.checkNotNull(
                module.provideHttpErrorHandler(httpErrorCodeParser, resourceRepository));
    }

    @Override
    public app.error.ErrorHandler get() {
        // Both dependencies are resolved before the module is called, parser first and resolver
        // second, matching the order of the module's parameters.
        return provideInstance(module, httpErrorCodeParserProvider.get(), resourceRepositoryProvider.get());
    }
}
