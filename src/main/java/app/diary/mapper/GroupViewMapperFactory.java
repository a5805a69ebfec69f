/*
 * Dagger factory for GroupViewMapper. get pulls one UserViewMapper and one SubGroupViewMapper from
 * their providers and builds a new mapper. create and newInstance take the same two dependencies
 * with the user mapper first, which matches the mapper's constructor order.
 */
package app.diary.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupViewMapperFactory implements Factory<GroupViewMapper> {
    public final Provider<SubGroupViewMapper> subGroupMapperProvider;
    public final Provider<UserViewMapper> userMapperProvider;

    public GroupViewMapperFactory(Provider<UserViewMapper> userMapperProvider, Provider<SubGroupViewMapper> subGroupMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.subGroupMapperProvider = subGroupMapperProvider;
    }

    @Override
    public GroupViewMapper get() {
        // Each call asks both providers again, so no mapper is cached here.
        return newInstance(this.userMapperProvider.get(), this.subGroupMapperProvider.get());
    }

    public static GroupViewMapperFactory create(Provider<UserViewMapper> userMapperProvider, Provider<SubGroupViewMapper> subGroupMapperProvider) {
        return new GroupViewMapperFactory(userMapperProvider, subGroupMapperProvider);
    }

    public static GroupViewMapper newInstance(UserViewMapper userMapper, SubGroupViewMapper subGroupMapper) {
        return new GroupViewMapper(userMapper, subGroupMapper);
    }
}
