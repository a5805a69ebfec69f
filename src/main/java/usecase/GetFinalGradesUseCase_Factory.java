/*
 * Dagger Factory for GetFinalGradesUseCase that holds one Provider per repository. get asks the
 * students provider first and the final-grades provider second, then passes both instances to
 * newInstance, which is just the constructor call. create only wraps the two providers, and
 * whether the repositories are shared depends on how the providers are scoped, not on this class.
 */
package usecase;

import app.remote.SchoolApi;
import app.remote.SubjectApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetFinalGradesUseCase on each get, asking both providers.
 */
public final class GetFinalGradesUseCase_Factory implements Factory<GetFinalGradesUseCase> {
    public final Provider<SubjectApi> studentsRepositoryProvider;
    public final Provider<SchoolApi> finalGradesRepositoryProvider;

    public GetFinalGradesUseCase_Factory(Provider<SubjectApi> studentsRepositoryProvider, Provider<SchoolApi> finalGradesRepositoryProvider) {
        this.studentsRepositoryProvider = studentsRepositoryProvider;
        this.finalGradesRepositoryProvider = finalGradesRepositoryProvider;
    }

    public static GetFinalGradesUseCase_Factory create(Provider<SubjectApi> studentsRepositoryProvider, Provider<SchoolApi> finalGradesRepositoryProvider) {
        return new GetFinalGradesUseCase_Factory(studentsRepositoryProvider, finalGradesRepositoryProvider);
    }

    public static GetFinalGradesUseCase newInstance(SubjectApi studentsRepository, SchoolApi finalGradesRepository) {
        return new GetFinalGradesUseCase(studentsRepository, finalGradesRepository);
    }

    @Override
    public GetFinalGradesUseCase get() {
        return newInstance(this.studentsRepositoryProvider.get(), this.finalGradesRepositoryProvider.get());
    }
}
