package app.diary.usecase;

import if_.a_2;

import app.remote.ActionApi;
import app.remote.PreferenceStore;
import app.remote.ReportApi;
import app.remote.SubjectApi;

import fe.c_2;

/**
 * Every get() asks each provider again and builds a new use case, so instances are not shared.
 */
public final class DiaryAdsUseCase_Factory implements c_2<DiaryAdsUseCase> {
    public final a_2<ReportApi> diaryRepository;
    public final a_2<PreferenceStore> localStateRepository;
    public final a_2<SubjectApi> studentsRepository;
    public final a_2<ActionApi> adRepository;

    public DiaryAdsUseCase_Factory(a_2<ReportApi> diaryRepository,
            a_2<PreferenceStore> localStateRepository,
            a_2<SubjectApi> studentsRepository,
            a_2<ActionApi> adRepository) {
        this.diaryRepository = diaryRepository;
        this.localStateRepository = localStateRepository;
        this.studentsRepository = studentsRepository;
        this.adRepository = adRepository;
    }

    /**
     * The providers are read in constructor order: diary, local state, students, then ads.
     */
    @Override
    public DiaryAdsUseCase get() {
        return newInstance(this.diaryRepository.get(), this.localStateRepository.get(), this.studentsRepository.get(),
                this.adRepository.get());
    }

    /**
     * Builds the factory from its providers; no provider is read until get() runs.
     */
    public static DiaryAdsUseCase_Factory create(
            a_2<ReportApi> diaryRepository,
            a_2<PreferenceStore> localStateRepository,
            a_2<SubjectApi> studentsRepository,
            a_2<ActionApi> adRepository) {
        return new DiaryAdsUseCase_Factory(diaryRepository, localStateRepository, studentsRepository,
                adRepository);
    }

    /**
     * Builds the use case directly from ready values; the constructor rejects any null argument.
     */
    public static DiaryAdsUseCase newInstance(ReportApi diaryRepository,
            PreferenceStore localStateRepository,
            SubjectApi studentsRepository,
            ActionApi adRepository) {
        return new DiaryAdsUseCase(diaryRepository, localStateRepository, studentsRepository,
                adRepository);
    }
}
