/*
 * Dagger factory that builds a DiaryRepository from providers of its three dependencies.
 */
package app.data;

import app.api.MobileApi;

import app.database.DiaryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.ScheduleMapper;

public final class DiaryRepositoryProvider implements Factory<DiaryRepository> {
    public final Provider<MobileApi> apiProvider;
    public final Provider<DiaryDao> daoProvider;
    public final Provider<ScheduleMapper> diaryMapperProvider;

    public DiaryRepositoryProvider(Provider<MobileApi> apiProvider, Provider<DiaryDao> daoProvider, Provider<ScheduleMapper> diaryMapperProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.diaryMapperProvider = diaryMapperProvider;
    }

    /**
     * Each call asks every provider again and constructs a new repository. Whether the
     * dependencies themselves are shared depends on the providers given.
     */
    @Override
    public DiaryRepository get() {
        return newInstance((MobileApi) this.apiProvider.get(), (DiaryDao) this.daoProvider.get(), (ScheduleMapper) this.diaryMapperProvider.get());
    }

    public static DiaryRepositoryProvider create(Provider<MobileApi> apiProvider, Provider<DiaryDao> daoProvider, Provider<ScheduleMapper> diaryMapperProvider) {
        return new DiaryRepositoryProvider(apiProvider, daoProvider, diaryMapperProvider);
    }

    /**
     * Builds the repository directly from instances, for callers that already hold them.
     */
    public static DiaryRepository newInstance(MobileApi api, DiaryDao dao, ScheduleMapper diaryMapper) {
        return new DiaryRepository(api, dao, diaryMapper);
    }
}
