/*
 * Dagger factory that, on each get(), builds a Navigator for the send-message activity by taking
 * the activity from its provider and passing it to SendMessageModule.Companion.provideNavigator.
 */
package sendmessage;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

public final class NavigatorProvider implements Factory<Navigator> {
  public final Provider<SendMessageActivity> activityProvider;

  public NavigatorProvider(Provider<SendMessageActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return proxyProvideNavigator(activityProvider.get());
  }

  public static NavigatorProvider create(
      Provider<SendMessageActivity> activityProvider) {
    return new NavigatorProvider(activityProvider);
  }

  public static Navigator proxyProvideNavigator(SendMessageActivity activity) {
    // Each call yields a new anonymous BaseNavigator bound to that activity; checkNotNull rejects
    // a null result.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideNavigator(activity));
  }
}
