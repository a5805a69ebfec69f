/*
 * Acts as a Dagger factory for DiaryAdsUseCase: it keeps one Provider per constructor dependency
 * and, on each get, asks every provider for a value and builds a new use case from them. create
 * wraps a set of providers in a factory. newInstance takes ready values and calls the constructor
 * directly. Both paths use the argument order diaryRepository, localStateRepository,
 * studentsRepository, adRepository.
 */
package app.diary.usecase;

import javax.inject.Provider;

import app.remote.ActionApi;
import app.remote.PreferenceStore;
import app.remote.ReportApi;
import app.remote.SubjectApi;

import dagger.internal.Factory;

public final class DiaryAdsUseCase_Factory implements Factory<DiaryAdsUseCase> {
    public final Provider<ReportApi> diaryRepository;
    public final Provider<PreferenceStore> localStateRepository;
    public final Provider<SubjectApi> studentsRepository;
    public final Provider<ActionApi> adRepository;

    public DiaryAdsUseCase_Factory(Provider<ReportApi> diaryRepository,
            Provider<PreferenceStore> localStateRepository,
            Provider<SubjectApi> studentsRepository,
            Provider<ActionApi> adRepository) {
        this.diaryRepository = diaryRepository;
        this.localStateRepository = localStateRepository;
        this.studentsRepository = studentsRepository;
        this.adRepository = adRepository;
    }

    @Override
    public DiaryAdsUseCase get() {
        // A new DiaryAdsUseCase is built on every call; whether the dependencies are shared
        // depends on what each Provider returns.
        return newInstance(this.diaryRepository.get(), this.localStateRepository.get(), this.studentsRepository.get(),
                this.adRepository.get());
    }

    public static DiaryAdsUseCase_Factory create(
            Provider<ReportApi> diaryRepository,
            Provider<PreferenceStore> localStateRepository,
            Provider<SubjectApi> studentsRepository,
            Provider<ActionApi> adRepository) {
        return new DiaryAdsUseCase_Factory(diaryRepository, localStateRepository, studentsRepository,
                adRepository);
    }

    public static DiaryAdsUseCase newInstance(ReportApi diaryRepository,
            PreferenceStore localStateRepository,
            SubjectApi studentsRepository,
            ActionApi adRepository) {
        // Null arguments are rejected by the use case constructor, not here.
        return new DiaryAdsUseCase(diaryRepository, localStateRepository, studentsRepository,
                adRepository);
    }
}
