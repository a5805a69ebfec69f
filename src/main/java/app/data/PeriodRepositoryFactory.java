/*
 * Dagger factory that builds a new PeriodRepository on every get from the API, LessonDao and
 * StudyGroupMapper providers. create only stores the providers, and newInstance builds directly
 * when the values are already at hand.
 */
package app.data;

import app.api.MobileApi;

import app.database.LessonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.StudyGroupMapper;

public final class PeriodRepositoryFactory implements Factory<PeriodRepository> {

    public final Provider<MobileApi> apiProvider;

    public final Provider<LessonDao> periodDaoProvider;

    public final Provider<StudyGroupMapper> periodMapperProvider;

    public PeriodRepositoryFactory(Provider<MobileApi> apiProvider, Provider<LessonDao> periodDaoProvider, Provider<StudyGroupMapper> periodMapperProvider) {
        this.apiProvider = apiProvider;
        this.periodDaoProvider = periodDaoProvider;
        this.periodMapperProvider = periodMapperProvider;
    }

    public static PeriodRepositoryFactory create(Provider<MobileApi> apiProvider, Provider<LessonDao> periodDaoProvider, Provider<StudyGroupMapper> periodMapperProvider) {
        return new PeriodRepositoryFactory(apiProvider, periodDaoProvider, periodMapperProvider);
    }

    public static PeriodRepository newInstance(MobileApi api, LessonDao periodDao, StudyGroupMapper periodMapper) {
        return new PeriodRepository(api, periodDao, periodMapper);
    }

    @Override
    public PeriodRepository get() {
        // Each provider is queried on every call. Whether the three dependencies are shared
        // between repositories depends on how those providers are scoped.
        return newInstance(this.apiProvider.get(), this.periodDaoProvider.get(), this.periodMapperProvider.get());
    }
}
