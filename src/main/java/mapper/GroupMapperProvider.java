/*
 * Dagger factory for GroupMapper that holds providers for its two dependencies. Each get() asks
 * both providers for an instance and builds a new mapper from them, so any sharing depends on how
 * those providers are scoped. newInstance builds a mapper directly from mappers the caller already
 * has.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMapperProvider implements Factory<GroupMapper> {
  public final Provider<UserMapper> userMapperProvider;
  public final Provider<SubGroupMapper> subGroupMapperProvider;

  public GroupMapperProvider(Provider<UserMapper> userMapperProvider, Provider<SubGroupMapper> subGroupMapperProvider) {
    this.userMapperProvider = userMapperProvider;
    this.subGroupMapperProvider = subGroupMapperProvider;
  }

  @Override
  public GroupMapper get() {
    return newInstance(userMapperProvider.get(), subGroupMapperProvider.get());
  }

  public static GroupMapperProvider create(Provider<UserMapper> userMapperProvider, Provider<SubGroupMapper> subGroupMapperProvider) {
    return new GroupMapperProvider(userMapperProvider, subGroupMapperProvider);
  }

  public static GroupMapper newInstance(UserMapper userMapper, SubGroupMapper subGroupMapper) {
    return new GroupMapper(userMapper, subGroupMapper);
  }
}
