/*
 * Dagger Factory for GetAnnouncementsUseCase: create wraps a MessageApi Provider, and get asks
 * that provider for a repository on each call and passes it to provideUseCase. provideUseCase only
 * calls the constructor, and because it is static it can be used without a factory instance.
 */
package usecase;

import app.remote.MessageApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() returns a fresh GetAnnouncementsUseCase built from the current
 * MessageApi.
 */
public final class GetAnnouncementsUseCaseProvider implements Factory<GetAnnouncementsUseCase> {
    public final Provider<MessageApi> repositoryProvider;

    public GetAnnouncementsUseCaseProvider(Provider<MessageApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetAnnouncementsUseCaseProvider create(Provider<MessageApi> repositoryProvider) {
        return new GetAnnouncementsUseCaseProvider(repositoryProvider);
    }

    public static GetAnnouncementsUseCase provideUseCase(MessageApi repository) {
        return new GetAnnouncementsUseCase(repository);
    }

    @Override
    public GetAnnouncementsUseCase get() {
        return provideUseCase(repositoryProvider.get());
    }
}
