/*
 * Dagger factory for SnackbarDelegate: get() retrieves the activity from its provider and lets the
 * module wrap it, creating a new delegate on every call. create only keeps the provider, and a
 * null return from the module is rejected by checkNotNullFromProvides.
 */
package app.messageinfo;

import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMessageStoreFactory implements Factory<SnackbarDelegate> {
  public final Provider<MessageInfoActivity> activityProvider;

  public ProvideMessageStoreFactory(Provider<MessageInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarDelegate get() {
    return provideMessageStore(activityProvider.get());
  }

  public static ProvideMessageStoreFactory create(
      Provider<MessageInfoActivity> activityProvider) {
    return new ProvideMessageStoreFactory(activityProvider);
  }

  public static SnackbarDelegate provideMessageStore(MessageInfoActivity activity) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideMessageStore(activity));
  }
}
