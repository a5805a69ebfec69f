/*
 * Dagger factory for the screen's AttachmentsAdapter: get() fetches the activity from its provider
 * and delegates to the module's provideMessageInfo, so each call yields a new adapter. The static
 * method can also be called with an activity directly and fails with NullPointerException on a
 * null result.
 */
package app.messageinfo;

import attachments.AttachmentsAdapter;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMessageInfoFactory implements Factory<AttachmentsAdapter> {
  public final Provider<MessageInfoActivity> activityProvider;

  public ProvideMessageInfoFactory(Provider<MessageInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AttachmentsAdapter get() {
    return provideMessageInfo(activityProvider.get());
  }

  public static ProvideMessageInfoFactory create(
      Provider<MessageInfoActivity> activityProvider) {
    return new ProvideMessageInfoFactory(activityProvider);
  }

  public static AttachmentsAdapter provideMessageInfo(MessageInfoActivity activity) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideMessageInfo(activity));
  }
}
