/*
 * Dagger factory that, on each get(), reads the MessageState for the send screen from the current
 * SendMessageActivity through SendMessageModule.Companion.provideMessageType.
 */
package sendmessage;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import app.viewmodel.MessageState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageTypeProvider implements Factory<MessageState> {
  public final Provider<SendMessageActivity> activityProvider;

  public MessageTypeProvider(Provider<SendMessageActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageState get() {
    return proxyProvideMessageType(activityProvider.get());
  }

  public static MessageTypeProvider create(
      Provider<SendMessageActivity> activityProvider) {
    return new MessageTypeProvider(activityProvider);
  }

  public static MessageState proxyProvideMessageType(SendMessageActivity activity) {
    // The module falls back to MessageState.Idle when the intent carries no usable state, so its
    // result is never null.
    return Preconditions.checkNotNull(SendMessageModule.Companion.provideMessageType(activity));
  }
}
