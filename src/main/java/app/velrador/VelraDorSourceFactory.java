/*
 * get() asks parserProvider for a parser each time and hands it to newSource; the constructor and
 * create only keep the provider.
 */
package app.velrador;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for VelraDorSource; every get() creates a new source around the provided parser.
 */
public final class VelraDorSourceFactory implements Factory<VelraDorSource> {
  public final Provider<VelraDorParser> parserProvider;

  public VelraDorSourceFactory(Provider<VelraDorParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public VelraDorSource get() {
    return newSource(parserProvider.get());
  }

  public static VelraDorSourceFactory create(Provider<VelraDorParser> parserProvider) {
    return new VelraDorSourceFactory(parserProvider);
  }

  /**
   * Builds a source from a parser already in hand, without going through a provider.
   */
  public static VelraDorSource newSource(VelraDorParser parser) {
    return new VelraDorSource(parser);
  }
}
