/*
 * Injection factory for TaskViewMapper. It keeps providers for UserViewMapper and FileViewMapper,
 * and on each get() it resolves both and constructs a new mapper.
 */
package app.diary.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskViewMapperProvider implements Factory<TaskViewMapper> {
    public final Provider<FileViewMapper> fileViewMapperProvider;
    public final Provider<UserViewMapper> userViewMapperProvider;

    /**
     * The order is user mapper then file mapper, matching TaskViewMapper's constructor and the
     * static create and newTaskViewMapper.
     */
    public TaskViewMapperProvider(Provider<UserViewMapper> userViewMapperProvider, Provider<FileViewMapper> fileViewMapperProvider) {
        this.userViewMapperProvider = userViewMapperProvider;
        this.fileViewMapperProvider = fileViewMapperProvider;
    }

    public static TaskViewMapperProvider create(Provider<UserViewMapper> userViewMapperProvider, Provider<FileViewMapper> fileViewMapperProvider) {
        return new TaskViewMapperProvider(userViewMapperProvider, fileViewMapperProvider);
    }

    public static TaskViewMapper newTaskViewMapper(UserViewMapper userViewMapper, FileViewMapper fileViewMapper) {
        return new TaskViewMapper(userViewMapper, fileViewMapper);
    }

    @Override
    public TaskViewMapper get() {
        return newTaskViewMapper(userViewMapperProvider.get(), fileViewMapperProvider.get());
    }
}
