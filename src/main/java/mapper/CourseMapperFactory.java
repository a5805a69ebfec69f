/*
 * Dagger factory that builds a CourseMapper from a UserMapper provider and an EntryMapper
 * provider.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseMapperFactory implements Factory<CourseMapper> {
    public final Provider<UserMapper> userMapperProvider;
    public final Provider<EntryMapper> fileMapperProvider;

    public CourseMapperFactory(Provider<UserMapper> provider, Provider<EntryMapper> provider2) {
        this.userMapperProvider = provider;
        this.fileMapperProvider = provider2;
    }

    /**
     * Only keeps the providers; neither is read until get().
     */
    public static CourseMapperFactory create(Provider<UserMapper> provider, Provider<EntryMapper> provider2) {
        return new CourseMapperFactory(provider, provider2);
    }

    public static CourseMapper provideInstance(UserMapper userMapper, EntryMapper entryMapper) {
        return new CourseMapper(userMapper, entryMapper);
    }

    @Override
    public CourseMapper get() {
        // Each call reads both providers and constructs a new CourseMapper, so nothing is cached
        // in this factory itself.
        return provideInstance(this.userMapperProvider.get(), this.fileMapperProvider.get());
    }
}
