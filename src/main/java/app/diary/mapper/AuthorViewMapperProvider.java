package app.diary.mapper;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new AuthorViewMapper on every get() call.
 */
public final class AuthorViewMapperProvider implements c_2<AuthorViewMapper> {
    public final a_2<UserViewMapper> userViewMapperProvider;

    public AuthorViewMapperProvider(a_2<UserViewMapper> userViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
    }

    public static AuthorViewMapperProvider create(a_2<UserViewMapper> userViewMapperProvider) {
        return new AuthorViewMapperProvider(userViewMapperProvider);
    }

    /**
     * The static factory lets callers build the mapper directly, without a provider.
     */
    public static AuthorViewMapper newAuthorViewMapper(UserViewMapper userViewMapper) {
        return new AuthorViewMapper(userViewMapper);
    }

    @Override
    public AuthorViewMapper get() {
        return newAuthorViewMapper(userViewMapperProvider.get());
    }
}
