/*
 * Dagger factory for the message folder type: each get() takes the current MessageInfoActivity
 * from its provider and re-reads BUNDLE_MESSAGE_FOLDER_TYPE through the module. An absent or
 * mistyped extra makes get() throw IllegalArgumentException inside the module, before
 * checkNotNullFromProvides, which guards only against a null return, is reached.
 */
package app.messageinfo;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import messages.MessageFolderType;

public final class ProvideMessageFolderTypeFactory implements Factory<MessageFolderType> {
  public final Provider<MessageInfoActivity> activityProvider;

  public ProvideMessageFolderTypeFactory(Provider<MessageInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageFolderType get() {
    return provideMessageFolderType(activityProvider.get());
  }

  public static ProvideMessageFolderTypeFactory create(
      Provider<MessageInfoActivity> activityProvider) {
    return new ProvideMessageFolderTypeFactory(activityProvider);
  }

  public static MessageFolderType provideMessageFolderType(MessageInfoActivity activity) {
    return Preconditions.checkNotNullFromProvides(MessageInfoModule.factory.provideMessageFolderType(activity));
  }
}
