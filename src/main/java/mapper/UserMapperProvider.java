/*
 * Dagger factory for UserMapper: each get() or create() builds a new UserMapper, and getInstance()
 * returns the one factory kept in the nested Holder class.
 */
package mapper;

import dagger.internal.Factory;

public final class UserMapperProvider implements Factory<UserMapper> {
  public static UserMapperProvider getInstance() {
    return Holder.getInstance();
  }

  @Override
  public UserMapper get() {
    return create();
  }

  public static UserMapper create() {
    return new UserMapper();
  }

  public static final class Holder {
    public static final UserMapperProvider instance = new UserMapperProvider();

    public static UserMapperProvider getInstance() {
      return instance;
    }
  }
}
