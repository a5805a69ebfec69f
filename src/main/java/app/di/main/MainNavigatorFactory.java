/*
 * Supplies the main screen's Navigator by handing the provider's MainActivity to MainModule, which
 * builds a FragmentNavigator. This factory has no static create method, unlike its siblings, so it
 * is built through its constructor.
 */
package app.di.main;

import com.tornetra.client.feature.main.view.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Navigator;

public final class MainNavigatorFactory implements Factory<Navigator> {
  public final Provider<MainActivity> activityProvider;

  public MainNavigatorFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(activityProvider.get());
  }

  public static Navigator provideNavigator(MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(MainModule.companion.provideNavigator(activity));
  }
}
