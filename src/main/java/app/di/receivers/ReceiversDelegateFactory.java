/*
 * Supplies a SnackbarDelegate for ReceiversActivity: each get() takes the activity from its
 * provider and has ReceiversModule build a new delegate from it. Nothing is cached between calls.
 */
package app.di.receivers;

import app.notice.SnackbarDelegate;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiversDelegateFactory implements Factory<SnackbarDelegate> {
  public final Provider<ReceiversActivity> activityProvider;

  public ReceiversDelegateFactory(Provider<ReceiversActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarDelegate get() {
    return provideDelegate(activityProvider.get());
  }

  public static ReceiversDelegateFactory create(
      Provider<ReceiversActivity> activityProvider) {
    return new ReceiversDelegateFactory(activityProvider);
  }

  public static SnackbarDelegate provideDelegate(ReceiversActivity activity) {
    // A null delegate from the module becomes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ReceiversModule.companion.provideDelegate(activity));
  }
}
