/*
 * Supplies a ReceiverAdapter for ReceiversActivity from two providers, the activity and an
 * IndexResolver, and fetches both again on every get() call. ReceiversModule builds the adapter,
 * and a null result is turned into an exception.
 */
package app.di.receivers;

import app.groups.IndexResolver;

import com.tornetra.client.feature.receivers.view.ReceiversActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import receivers.ui.ReceiverAdapter;

public final class ReceiversAdapterFactory implements Factory<ReceiverAdapter> {
  public final Provider<ReceiversActivity> activityProvider;

  public final Provider<IndexResolver> delegateProvider;

  public ReceiversAdapterFactory(Provider<ReceiversActivity> activityProvider,
      Provider<IndexResolver> delegateProvider) {
    this.activityProvider = activityProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ReceiverAdapter get() {
    return provideAdapter(activityProvider.get(), delegateProvider.get());
  }

  public static ReceiversAdapterFactory create(Provider<ReceiversActivity> activityProvider,
      Provider<IndexResolver> delegateProvider) {
    return new ReceiversAdapterFactory(activityProvider, delegateProvider);
  }

  /**
   * The arguments arrive as activity then resolver, while the ReceiverAdapter constructor in
   * ReceiversModule takes them in the opposite order. Keep that in mind when changing either
   * signature.
   */
  public static ReceiverAdapter provideAdapter(ReceiversActivity activity,
      IndexResolver receiverAdapterDelegate) {
    return Preconditions.checkNotNullFromProvides(ReceiversModule.companion.provideAdapter(activity, receiverAdapterDelegate));
  }
}
