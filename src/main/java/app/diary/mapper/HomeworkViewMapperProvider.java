package app.diary.mapper;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new HomeworkViewMapper on each get(), using freshly resolved user and file mappers.
 */
public final class HomeworkViewMapperProvider implements c_2<HomeworkViewMapper> {
    public final a_2<FileViewMapper> fileViewMapperProvider;
    public final a_2<UserViewMapper> userViewMapperProvider;

    public HomeworkViewMapperProvider(a_2<UserViewMapper> userViewMapperProvider, a_2<FileViewMapper> fileViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
    }

    public static HomeworkViewMapperProvider create(a_2<UserViewMapper> userViewMapperProvider, a_2<FileViewMapper> fileViewMapperProvider) {
        return new HomeworkViewMapperProvider(userViewMapperProvider, fileViewMapperProvider);
    }

    /**
     * The user mapper comes first here, although the fields are declared with the file mapper
     * first.
     */
    public static HomeworkViewMapper newHomeworkViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        return new HomeworkViewMapper(userViewMapper, fileViewMapper);
    }

    @Override
    public HomeworkViewMapper get() {
        return newHomeworkViewMapper(userViewMapperProvider.get(), fileViewMapperProvider.get());
    }
}
