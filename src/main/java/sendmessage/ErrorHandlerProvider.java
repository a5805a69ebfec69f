/*
 * Dagger factory for ErrorHandler. Each get() reads the current values of both providers and hands
 * them to SendMessageModule.Companion.provideErrorHandler, so every call builds a new handler with
 * its own SendMessageException callback registered.
 */
package sendmessage;

import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.remote.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerProvider implements Factory<ErrorHandler> {
  public final Provider<ErrorParser> errorParserProvider;

  public final Provider<StringResolver> stringResolverProvider;

  public ErrorHandlerProvider(Provider<ErrorParser> errorParserProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.errorParserProvider = errorParserProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ErrorHandler get() {
    // The parser provider is read before the string resolver provider, and nothing is cached
    // between calls.
    return proxyProvideErrorHandler(errorParserProvider.get(), stringResolverProvider.get());
  }

  public static ErrorHandlerProvider create(Provider<ErrorParser> errorParserProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ErrorHandlerProvider(errorParserProvider, stringResolverProvider);
  }

  public static ErrorHandler proxyProvideErrorHandler(ErrorParser httpErrorCodeParser,
      StringResolver resourceRepository) {
    // The module already rejects null arguments; checkNotNull here guards only the returned value.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideErrorHandler(httpErrorCodeParser, resourceRepository));
  }
}
