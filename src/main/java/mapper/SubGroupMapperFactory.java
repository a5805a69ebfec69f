/*
 * Builds SubGroupMapper for Dagger, taking a UserMapper from the stored provider on each get call
 * and passing it to newInstance, so each call returns a new mapper.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubGroupMapperFactory implements Factory<SubGroupMapper> {
  public final Provider<UserMapper> userMapperProvider;

  public SubGroupMapperFactory(Provider<UserMapper> userMapperProvider) {
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public SubGroupMapper get() {
    return newInstance(userMapperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static SubGroupMapperFactory create(Provider<UserMapper> userMapperProvider) {
    return new SubGroupMapperFactory(userMapperProvider);
  }

  public static SubGroupMapper newInstance(UserMapper userMapper) {
    return new SubGroupMapper(userMapper);
  }
}
