/*
 * Dagger Factory for GetReceiversUseCase. create wraps a GradeApi provider, and get resolves it
 * and passes the result to newInstance.
 */
package app.usecase;

import app.remote.GradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReceiversUseCaseFactory implements Factory<GetReceiversUseCase> {

    public final Provider<GradeApi> receiverRepositoryProvider;

    public GetReceiversUseCaseFactory(Provider<GradeApi> receiverRepositoryProvider) {
        this.receiverRepositoryProvider = receiverRepositoryProvider;
    }

    public static GetReceiversUseCaseFactory create(Provider<GradeApi> receiverRepositoryProvider) {
        return new GetReceiversUseCaseFactory(receiverRepositoryProvider);
    }

    @Override
    public GetReceiversUseCase get() {
        return newInstance(receiverRepositoryProvider.get());
    }

    public static GetReceiversUseCase newInstance(GradeApi receiverRepository) {
        return new GetReceiversUseCase(receiverRepository);
    }
}
