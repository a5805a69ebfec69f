/*
 * Supplies the default Display of MainActivity's window manager, resolved through MainModule on
 * every get() call from whatever activity the provider returns.
 */
package app.di.main;

import android.view.Display;

import com.tornetra.client.feature.main.view.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDisplayFactory implements Factory<Display> {
  public final Provider<MainActivity> activityProvider;

  public MainDisplayFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Display get() {
    return provideDisplay(activityProvider.get());
  }

  public static MainDisplayFactory create(Provider<MainActivity> activityProvider) {
    return new MainDisplayFactory(activityProvider);
  }

  public static Display provideDisplay(MainActivity activity) {
    // Rejects a null display with an exception rather than passing it on.
    return Preconditions.checkNotNullFromProvides(MainModule.companion.provideDisplay(activity));
  }
}
