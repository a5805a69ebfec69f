/*
 * Supplies UserProfileMapper through Dagger's Factory interface: create returns one shared factory
 * held by the nested holder, while get and newInstance build a new mapper each time.
 */
package mapper;

import dagger.internal.Factory;

public final class UserProfileMapperFactory implements Factory<UserProfileMapper> {
  @Override
  public UserProfileMapper get() {
    return newInstance();
  }

  public static UserProfileMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileMapper newInstance() {
    return new UserProfileMapper();
  }

  public static final class InstanceHolder {
    public static final UserProfileMapperFactory INSTANCE = new UserProfileMapperFactory();
  }
}
