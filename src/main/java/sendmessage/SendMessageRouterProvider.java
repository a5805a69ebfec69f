/*
 * Dagger factory that produces a SendMessageRouter on each get() by taking the SendMessageActivity
 * from its provider and passing it to SendMessageModule.Companion.provideSendMessageRouter.
 */
package sendmessage;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import routing.SendMessageRouter;

public final class SendMessageRouterProvider implements Factory<SendMessageRouter> {
  public final Provider<SendMessageActivity> activityProvider;

  public SendMessageRouterProvider(Provider<SendMessageActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SendMessageRouter get() {
    return proxyProvideSendMessageRouter(activityProvider.get());
  }

  public static SendMessageRouterProvider create(
      Provider<SendMessageActivity> activityProvider) {
    return new SendMessageRouterProvider(activityProvider);
  }

  public static SendMessageRouter proxyProvideSendMessageRouter(SendMessageActivity activity) {
    // The module checks that the activity is non-null and builds a new router per call;
    // checkNotNull then rejects a null result.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideSendMessageRouter(activity));
  }
}
