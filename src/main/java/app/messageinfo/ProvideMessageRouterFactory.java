/*
 * Dagger factory for the screen's Cicerone Navigator: every get() obtains the activity and builds
 * a fresh MessageInfoNavigator through the module, with no caching between calls. create only
 * stores the provider; the static provideMessageRouter wraps the module call in the not-null
 * check.
 */
package app.messageinfo;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

public final class ProvideMessageRouterFactory implements Factory<Navigator> {
  public final Provider<MessageInfoActivity> activityProvider;

  public ProvideMessageRouterFactory(Provider<MessageInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    return provideMessageRouter(activityProvider.get());
  }

  public static ProvideMessageRouterFactory create(
      Provider<MessageInfoActivity> activityProvider) {
    return new ProvideMessageRouterFactory(activityProvider);
  }

  public static Navigator provideMessageRouter(MessageInfoActivity activity) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideMessageRouter(activity));
  }
}
