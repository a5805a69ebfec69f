/*
 * Dagger factory for SubGroupViewMapper: get takes a UserViewMapper from its provider on each call
 * and builds a new mapper, and newInstance builds one from a user mapper passed in directly.
 */
package app.diary.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubGroupViewMapperFactory implements Factory<SubGroupViewMapper> {
    public final Provider<UserViewMapper> userMapperProvider;

    public SubGroupViewMapperFactory(Provider<UserViewMapper> userMapperProvider) {
        this.userMapperProvider = userMapperProvider;
    }

    @Override
    public SubGroupViewMapper get() {
        return newInstance(this.userMapperProvider.get());
    }

    public static SubGroupViewMapperFactory create(Provider<UserViewMapper> userMapperProvider) {
        return new SubGroupViewMapperFactory(userMapperProvider);
    }

    public static SubGroupViewMapper newInstance(UserViewMapper userMapper) {
        return new SubGroupViewMapper(userMapper);
    }
}
