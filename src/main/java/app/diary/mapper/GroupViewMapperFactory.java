package app.diary.mapper;

/**
 * Builds a new GroupViewMapper on each get call, pulling both mappers from their providers every
 * time.
 */
public final class GroupViewMapperFactory implements fe.c_2<GroupViewMapper> {
    public final if_.a_2<SubGroupViewMapper> subGroupMapperProvider;
    public final if_.a_2<UserViewMapper> userMapperProvider;

    /**
     * Argument order is user mapper first, then subgroup mapper, matching create and newInstance.
     */
    public GroupViewMapperFactory(if_.a_2<UserViewMapper> userMapperProvider, if_.a_2<SubGroupViewMapper> subGroupMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.subGroupMapperProvider = subGroupMapperProvider;
    }

    @Override
    public GroupViewMapper get() {
        return newInstance(this.userMapperProvider.get(), this.subGroupMapperProvider.get());
    }

    public static GroupViewMapperFactory create(if_.a_2<UserViewMapper> userMapperProvider, if_.a_2<SubGroupViewMapper> subGroupMapperProvider) {
        return new GroupViewMapperFactory(userMapperProvider, subGroupMapperProvider);
    }

    /**
     * Direct construction path that skips the providers.
     */
    public static GroupViewMapper newInstance(UserViewMapper userMapper, SubGroupViewMapper subGroupMapper) {
        return new GroupViewMapper(userMapper, subGroupMapper);
    }
}
