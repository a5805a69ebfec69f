/*
 * Dagger factory for MarksRepository: create wraps three providers, get() feeds their values to
 * newInstance, and newInstance is the one place the constructor is called.
 */
package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.CourseMapper2;

/**
 * Builds a MarksRepository, asking every provider on each get.
 */
public final class MarksRepositoryFactory implements Factory<MarksRepository> {

    public final Provider<MobileApi> apiProvider;

    public final Provider<ScheduleDao> daoProvider;

    public final Provider<CourseMapper2> marksMapperProvider;

    public MarksRepositoryFactory(Provider<MobileApi> apiProvider, Provider<ScheduleDao> daoProvider, Provider<CourseMapper2> marksMapperProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.marksMapperProvider = marksMapperProvider;
    }

    public static MarksRepositoryFactory create(Provider<MobileApi> apiProvider, Provider<ScheduleDao> daoProvider, Provider<CourseMapper2> marksMapperProvider) {
        return new MarksRepositoryFactory(apiProvider, daoProvider, marksMapperProvider);
    }

    public static MarksRepository newInstance(MobileApi api, ScheduleDao dao, CourseMapper2 marksMapper) {
        return new MarksRepository(api, dao, marksMapper);
    }

    @Override
    public MarksRepository get() {
        // Whether the three values are shared or fresh depends on the providers; this factory
        // keeps no instance, so each get() returns a new repository.
        return newInstance(this.apiProvider.get(), this.daoProvider.get(), this.marksMapperProvider.get());
    }
}
