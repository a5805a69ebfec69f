package app.diary.mapper;

import fe.c_2;

import if_.a_2;

/**
 * Builds a new TaskViewMapper on each get() call.
 */
public final class TaskViewMapperProvider implements c_2<TaskViewMapper> {
    public final a_2<FileViewMapper> fileViewMapperProvider;
    public final a_2<UserViewMapper> userViewMapperProvider;

    public TaskViewMapperProvider(a_2<UserViewMapper> userViewMapperProvider, a_2<FileViewMapper> fileViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
    }

    public static TaskViewMapperProvider create(a_2<UserViewMapper> userViewMapperProvider, a_2<FileViewMapper> fileViewMapperProvider) {
        return new TaskViewMapperProvider(userViewMapperProvider, fileViewMapperProvider);
    }

    /**
     * The user mapper comes before the file mapper, which is the order the TaskViewMapper
     * constructor expects.
     */
    public static TaskViewMapper newTaskViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        return new TaskViewMapper(userViewMapper, fileViewMapper);
    }

    @Override
    public TaskViewMapper get() {
        return newTaskViewMapper(userViewMapperProvider.get(), fileViewMapperProvider.get());
    }
}
