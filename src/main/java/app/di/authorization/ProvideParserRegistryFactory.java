/*
 * Hands out an ErrorHandler from SolreTixModule.provideParserRegistry, fed by an ErrorParser
 * provider and a StringResolver provider. create() builds the factory from the module and both
 * providers. The static proxy runs the module method directly with values the caller already has.
 */
package app.di.authorization;

import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.remote.StringResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the error handler from SolreTixModule. Each get() call asks both providers
 * again and builds a new handler, because nothing here caches the result.
 */
public final class ProvideParserRegistryFactory implements Factory<ErrorHandler> {
  public final SolreTixModule module;

  public final Provider<ErrorParser> parserProvider;

  public final Provider<StringResolver> repositoryProvider;

  public ProvideParserRegistryFactory(SolreTixModule module,
      Provider<ErrorParser> parserProvider,
      Provider<StringResolver> repositoryProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ErrorHandler get() {
    // Java evaluates arguments left to right, so the parser provider is asked before the string
    // resolver. This matches the parameter order of the module method.
    return proxyProvideParserRegistry(module, parserProvider.get(), repositoryProvider.get());
  }

  public static ProvideParserRegistryFactory create(SolreTixModule module,
      Provider<ErrorParser> parserProvider,
      Provider<StringResolver> repositoryProvider) {
    return new ProvideParserRegistryFactory(module, parserProvider, repositoryProvider);
  }

  public static ErrorHandler proxyProvideParserRegistry(SolreTixModule instance,
      ErrorParser codeParser, StringResolver repository) {
    // A null result from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideParserRegistry(codeParser, repository));
  }
}
