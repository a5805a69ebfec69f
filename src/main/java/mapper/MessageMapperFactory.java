/*
 * Builds MessageMapper for Dagger from two providers. get asks each provider for its dependency on
 * every call, so each call makes a new mapper with whatever instances the providers return.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageMapperFactory implements Factory<MessageMapper> {
  public final Provider<UserMapper> userMapperProvider;

  public final Provider<EntryMapper> fileMapperProvider;

  public MessageMapperFactory(Provider<UserMapper> userMapperProvider,
      Provider<EntryMapper> fileMapperProvider) {
    this.userMapperProvider = userMapperProvider;
    this.fileMapperProvider = fileMapperProvider;
  }

  @Override
  public MessageMapper get() {
    // Both dependencies are resolved when get is called, not when the factory is constructed.
    return newInstance(userMapperProvider.get(), fileMapperProvider.get());
  }

  public static MessageMapperFactory create(Provider<UserMapper> userMapperProvider,
      Provider<EntryMapper> fileMapperProvider) {
    return new MessageMapperFactory(userMapperProvider, fileMapperProvider);
  }

  public static MessageMapper newInstance(UserMapper userMapper, EntryMapper fileMapper) {
    return new MessageMapper(userMapper, fileMapper);
  }
}
