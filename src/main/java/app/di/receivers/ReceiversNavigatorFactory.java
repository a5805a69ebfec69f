/*
 * Supplies the receivers screen's Navigator: get() takes ReceiversActivity from its provider, and
 * ReceiversModule wraps it in a new ReceiversNavigator. Nothing is cached, so each call builds a
 * separate navigator.
 */
package app.di.receivers;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Navigator;

public final class ReceiversNavigatorFactory implements Factory<Navigator> {
  public final Provider<ReceiversActivity> activityProvider;

  public ReceiversNavigatorFactory(Provider<ReceiversActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(activityProvider.get());
  }

  public static ReceiversNavigatorFactory create(
      Provider<ReceiversActivity> activityProvider) {
    return new ReceiversNavigatorFactory(activityProvider);
  }

  public static Navigator provideNavigator(ReceiversActivity activity) {
    // A null navigator from the module is turned into an exception at this point.
    return Preconditions.checkNotNullFromProvides(ReceiversModule.companion.provideNavigator(activity));
  }
}
