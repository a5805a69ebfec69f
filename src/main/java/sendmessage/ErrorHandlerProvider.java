package sendmessage;

import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.remote.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

/**
 * Factory for the send-message error handler. A new ErrorHandler, with its own registered
 * callback, is built on every get().
 */
public final class ErrorHandlerProvider implements Factory<ErrorHandler> {
  public final PresenterProvider<ErrorParser> errorParserProvider;

  public final PresenterProvider<StringResolver> stringResolverProvider;

  public ErrorHandlerProvider(PresenterProvider<ErrorParser> errorParserProvider,
      PresenterProvider<StringResolver> stringResolverProvider) {
    this.errorParserProvider = errorParserProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ErrorHandler get() {
    // Both dependencies are fetched on every call, not cached here.
    return proxyProvideErrorHandler(errorParserProvider.get(), stringResolverProvider.get());
  }

  public static ErrorHandlerProvider create(PresenterProvider<ErrorParser> errorParserProvider,
      PresenterProvider<StringResolver> stringResolverProvider) {
    return new ErrorHandlerProvider(errorParserProvider, stringResolverProvider);
  }

  public static ErrorHandler proxyProvideErrorHandler(ErrorParser httpErrorCodeParser,
      StringResolver resourceRepository) {
    // Fails at once if the module returns null, rather than passing null on to the caller.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideErrorHandler(httpErrorCodeParser, resourceRepository));
  }
}
