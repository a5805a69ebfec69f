/*
 * Supplies a SnackbarDelegate for the main screen: get() takes the activity its provider currently
 * returns and lets MainModule build the delegate from it. Nothing is cached, so every call makes a
 * new delegate.
 */
package app.di.main;

import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.main.view.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDelegateFactory implements Factory<SnackbarDelegate> {
  public final Provider<MainActivity> activityProvider;

  public MainDelegateFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarDelegate get() {
    return provideDelegate(activityProvider.get());
  }

  public static MainDelegateFactory create(Provider<MainActivity> activityProvider) {
    return new MainDelegateFactory(activityProvider);
  }

  public static SnackbarDelegate provideDelegate(MainActivity activity) {
    // Turns a null from the module into an exception instead of handing it on.
    return Preconditions.checkNotNullFromProvides(MainModule.companion.provideDelegate(activity));
  }
}
