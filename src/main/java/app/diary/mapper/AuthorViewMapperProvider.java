/*
 * Injection factory for AuthorViewMapper. Each get() asks the stored provider for a UserViewMapper
 * and wraps it in a new AuthorViewMapper, while create and newAuthorViewMapper offer the same two
 * constructions statically.
 */
package app.diary.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorViewMapperProvider implements Factory<AuthorViewMapper> {
    public final Provider<UserViewMapper> userViewMapperProvider;

    public AuthorViewMapperProvider(Provider<UserViewMapper> userViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
    }

    public static AuthorViewMapperProvider create(Provider<UserViewMapper> userViewMapperProvider) {
        return new AuthorViewMapperProvider(userViewMapperProvider);
    }

    public static AuthorViewMapper newAuthorViewMapper(UserViewMapper userViewMapper) {
        return new AuthorViewMapper(userViewMapper);
    }

    @Override
    public AuthorViewMapper get() {
        return newAuthorViewMapper(userViewMapperProvider.get());
    }
}
