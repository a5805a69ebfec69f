/*
 * Dagger factory for GetStudentsUseCase. Each get() pulls a SubjectApi from the stored provider
 * and wraps it in a new use case, so every call returns a different instance.
 */
package students.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.remote.SubjectApi;

public final class GetStudentsUseCaseFactory implements Factory<GetStudentsUseCase> {
    public final Provider<SubjectApi> studentsRepositoryProvider;

    public GetStudentsUseCaseFactory(Provider<SubjectApi> presenterProvider) {
        this.studentsRepositoryProvider = presenterProvider;
    }

    /**
     * Only stores the provider; no SubjectApi is obtained until get() is called.
     */
    public static GetStudentsUseCaseFactory newInstance(Provider<SubjectApi> presenterProvider) {
        return new GetStudentsUseCaseFactory(presenterProvider);
    }

    @Override
    public GetStudentsUseCase get() {
        return createUseCase(this.studentsRepositoryProvider.get());
    }

    public static GetStudentsUseCase createUseCase(SubjectApi subjectApi) {
        return new GetStudentsUseCase(subjectApi);
    }
}
