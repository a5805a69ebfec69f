/*
 * Dagger factory that builds a new ConfiguredBackendFactory on each get() from a context and a
 * BackendFactory taken from their providers. newInstance takes the factory as Object and casts it,
 * so passing anything other than a BackendFactory fails with ClassCastException at that call, not
 * at compile time.
 */
package app.transport;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfiguredBackendFactory_Factory implements Factory<ConfiguredBackendFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<BackendFactory> factoryProvider;

  public ConfiguredBackendFactory_Factory(Provider<Context> contextProvider,
      Provider<BackendFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ConfiguredBackendFactory_Factory create(Provider<Context> contextProvider,
      Provider<BackendFactory> factoryProvider) {
    return new ConfiguredBackendFactory_Factory(contextProvider, factoryProvider);
  }

  public static ConfiguredBackendFactory newInstance(Context context, Object factory) {
    return new ConfiguredBackendFactory(context, (BackendFactory) factory);
  }

  @Override
  public ConfiguredBackendFactory get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }
}
