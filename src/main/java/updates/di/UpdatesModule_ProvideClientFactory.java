/*
 * Dagger factory for the updates ErrorHandler: it resolves the parser and string resolver
 * providers and has the held module build the handler.
 */
package updates.di;

import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.remote.StringResolver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatesModule_ProvideClientFactory implements Factory<ErrorHandler> {
    /**
     * The module instance whose provideUpdatesClient does the building; it is not null-checked
     * here.
     */
    public final UpdatesModule module;

    public final Provider<ErrorParser> codeParserProvider;

    public final Provider<StringResolver> resourceRepositoryProvider;

    public UpdatesModule_ProvideClientFactory(UpdatesModule module,
                                              Provider<ErrorParser> codeParserProvider,
                                              Provider<StringResolver> resourceRepositoryProvider) {
        this.module = module;
        this.codeParserProvider = codeParserProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    public static UpdatesModule_ProvideClientFactory create(UpdatesModule module,
                                                            Provider<ErrorParser> codeParserProvider,
                                                            Provider<StringResolver> resourceRepositoryProvider) {
        return new UpdatesModule_ProvideClientFactory(module, codeParserProvider, resourceRepositoryProvider);
    }

    /**
     * Both the module method's Kotlin parameter checks and checkNotNullFromProvides apply, so null
     * inputs and a null result each throw.
     */
    public static ErrorHandler provideClient(UpdatesModule module, ErrorParser codeParser, StringResolver resourceRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdatesClient(codeParser,
                resourceRepository));
    }

    @Override
    public ErrorHandler get() {
        // Each get builds a new ErrorHandler whose UnauthorizedException handler is bound to that
        // instance.
        return provideClient(module, codeParserProvider.get(), resourceRepositoryProvider.get());
    }
}
