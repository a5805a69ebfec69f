/*
 * Dagger factory for BackendFactory: it keeps three providers and, on every get(), pulls a fresh
 * value from each and builds a new BackendFactory, so nothing is cached here. Argument order
 * matters because both clocks share the Clock type: the second provider fills the wall clock and
 * the third fills the monotonic clock, and swapping them still compiles but mixes the two up.
 */
package app.transport;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

public final class BackendFactory_Factory implements Factory<BackendFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<Clock> wallClockProvider;

  public final Provider<Clock> monotonicClockProvider;

  public BackendFactory_Factory(Provider<Context> contextProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider) {
    this.contextProvider = contextProvider;
    this.wallClockProvider = wallClockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
  }

  public static BackendFactory_Factory create(Provider<Context> contextProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider) {
    return new BackendFactory_Factory(contextProvider, wallClockProvider, monotonicClockProvider);
  }

  public static BackendFactory newInstance(Context context, Clock wallClock,
      Clock monotonicClock) {
    return new BackendFactory(context, wallClock, monotonicClock);
  }

  @Override
  public BackendFactory get() {
    return newInstance(contextProvider.get(), wallClockProvider.get(), monotonicClockProvider.get());
  }
}
