/*
 * Injection factory for HomeworkViewMapper. It stores providers for UserViewMapper and
 * FileViewMapper, and on every get() it resolves both, in that order, to build a fresh mapper.
 */
package app.diary.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkViewMapperProvider implements Factory<HomeworkViewMapper> {
    public final Provider<FileViewMapper> fileViewMapperProvider;
    public final Provider<UserViewMapper> userViewMapperProvider;

    /**
     * The parameter order is user mapper then file mapper, the same as HomeworkViewMapper's
     * constructor; create and newHomeworkViewMapper follow that order too.
     */
    public HomeworkViewMapperProvider(Provider<UserViewMapper> userViewMapperProvider, Provider<FileViewMapper> fileViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
    }

    public static HomeworkViewMapperProvider create(Provider<UserViewMapper> userViewMapperProvider, Provider<FileViewMapper> fileViewMapperProvider) {
        return new HomeworkViewMapperProvider(userViewMapperProvider, fileViewMapperProvider);
    }

    public static HomeworkViewMapper newHomeworkViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        return new HomeworkViewMapper(userViewMapper, fileViewMapper);
    }

    @Override
    public HomeworkViewMapper get() {
        return newHomeworkViewMapper(userViewMapperProvider.get(), fileViewMapperProvider.get());
    }
}
