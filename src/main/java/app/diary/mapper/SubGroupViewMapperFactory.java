package app.diary.mapper;

/**
 * Builds a new SubGroupViewMapper on each get call, with a user mapper fetched from the provider.
 */
public final class SubGroupViewMapperFactory implements fe.c_2<SubGroupViewMapper> {
    public final if_.a_2<UserViewMapper> userMapperProvider;

    public SubGroupViewMapperFactory(if_.a_2<UserViewMapper> userMapperProvider) {
        this.userMapperProvider = userMapperProvider;
    }

    @Override
    public SubGroupViewMapper get() {
        return newInstance(this.userMapperProvider.get());
    }

    public static SubGroupViewMapperFactory create(if_.a_2<UserViewMapper> userMapperProvider) {
        return new SubGroupViewMapperFactory(userMapperProvider);
    }

    /**
     * Direct construction path that skips the provider.
     */
    public static SubGroupViewMapper newInstance(UserViewMapper userMapper) {
        return new SubGroupViewMapper(userMapper);
    }
}
