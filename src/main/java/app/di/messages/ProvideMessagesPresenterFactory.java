/*
 * Provides a MessageListPagerAdapter built from the MessagesFragment its provider returns. Each
 * get() asks the provider again and creates a new adapter. create() builds the factory, and the
 * static proxy does the module call for a fragment the caller already has.
 */
package app.di.messages;

import com.tornetra.client.feature.messages.view.MessagesFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import messagelist.MessageListPagerAdapter;

public final class ProvideMessagesPresenterFactory implements Factory<MessageListPagerAdapter> {
  public final Provider<MessagesFragment> fragmentProvider;

  public ProvideMessagesPresenterFactory(Provider<MessagesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MessageListPagerAdapter get() {
    return proxyProvidePresenter(fragmentProvider.get());
  }

  public static ProvideMessagesPresenterFactory create(
      Provider<MessagesFragment> fragmentProvider) {
    return new ProvideMessagesPresenterFactory(fragmentProvider);
  }

  public static MessageListPagerAdapter proxyProvidePresenter(MessagesFragment fragment) {
    // The module method is static, which is why this factory keeps no module field. A null adapter
    // fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessagesModule.providePresenter(fragment));
  }
}
