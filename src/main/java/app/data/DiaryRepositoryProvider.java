package app.data;

import app.api.MobileApi;

import app.database.DiaryDao;

import fe.c_2;

import if_.a_2;

import mapper.ScheduleMapper;

/**
 * Builds a new DiaryRepository on each get from the API, DAO and mapper providers.
 */
public final class DiaryRepositoryProvider implements c_2<DiaryRepository> {
    public final a_2<MobileApi> apiProvider;
    public final a_2<DiaryDao> daoProvider;
    public final a_2<ScheduleMapper> diaryMapperProvider;

    public DiaryRepositoryProvider(a_2<MobileApi> apiProvider, a_2<DiaryDao> daoProvider, a_2<ScheduleMapper> diaryMapperProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.diaryMapperProvider = diaryMapperProvider;
    }

    @Override
    public DiaryRepository get() {
        // Dependencies are resolved on each call rather than once, at construction.
        return newInstance((MobileApi) this.apiProvider.get(), (DiaryDao) this.daoProvider.get(), (ScheduleMapper) this.diaryMapperProvider.get());
    }

    public static DiaryRepositoryProvider create(a_2<MobileApi> apiProvider, a_2<DiaryDao> daoProvider, a_2<ScheduleMapper> diaryMapperProvider) {
        return new DiaryRepositoryProvider(apiProvider, daoProvider, diaryMapperProvider);
    }

    public static DiaryRepository newInstance(MobileApi api, DiaryDao dao, ScheduleMapper diaryMapper) {
        return new DiaryRepository(api, dao, diaryMapper);
    }
}
