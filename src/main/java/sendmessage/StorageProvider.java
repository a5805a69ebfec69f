/*
 * Dagger factory that supplies a SnackbarDelegate for the send-message activity by taking the
 * activity on each get() and passing it to SendMessageModule.Companion.provideActivityStateStore.
 */
package sendmessage;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import app.notice.SnackbarDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProvider implements Factory<SnackbarDelegate> {
  public final Provider<SendMessageActivity> activityProvider;

  public StorageProvider(Provider<SendMessageActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SnackbarDelegate get() {
    return proxyProvideActivityStateStore(activityProvider.get());
  }

  public static StorageProvider create(
      Provider<SendMessageActivity> activityProvider) {
    return new StorageProvider(activityProvider);
  }

  public static SnackbarDelegate proxyProvideActivityStateStore(SendMessageActivity activity) {
    // A new delegate is built on every call, with the activity passed through
    // HtmlExtKt.toWeakReference, and a null return is rejected.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideActivityStateStore(activity));
  }
}
