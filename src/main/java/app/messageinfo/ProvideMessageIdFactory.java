/*
 * Dagger factory for the message id string: get() asks the activity provider for the activity and
 * hands it to the module, which reads BUNDLE_MESSAGE_ID. A missing id surfaces as
 * IllegalArgumentException from the module; checkNotNullFromProvides adds a null guard on the
 * returned value.
 */
package app.messageinfo;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMessageIdFactory implements Factory<String> {
  public final Provider<MessageInfoActivity> activityProvider;

  public ProvideMessageIdFactory(Provider<MessageInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideMessageId(activityProvider.get());
  }

  public static ProvideMessageIdFactory create(
      Provider<MessageInfoActivity> activityProvider) {
    return new ProvideMessageIdFactory(activityProvider);
  }

  public static String provideMessageId(MessageInfoActivity activity) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideMessageId(activity));
  }
}
