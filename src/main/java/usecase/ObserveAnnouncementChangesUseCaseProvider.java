/*
 * Dagger Factory for ObserveAnnouncementChangesUseCase, built like the announcements one: create
 * stores the MessageApi Provider, and get pulls a repository from it on each call and hands it to
 * the static provideUseCase. That method only invokes the constructor, so it inherits the
 * constructor's null check on the repository.
 */
package usecase;

import app.remote.MessageApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() returns a fresh ObserveAnnouncementChangesUseCase built from the
 * current MessageApi.
 */
public final class ObserveAnnouncementChangesUseCaseProvider implements Factory<ObserveAnnouncementChangesUseCase> {
    public final Provider<MessageApi> repositoryProvider;

    public ObserveAnnouncementChangesUseCaseProvider(Provider<MessageApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveAnnouncementChangesUseCaseProvider create(Provider<MessageApi> repositoryProvider) {
        return new ObserveAnnouncementChangesUseCaseProvider(repositoryProvider);
    }

    public static ObserveAnnouncementChangesUseCase provideUseCase(MessageApi repository) {
        return new ObserveAnnouncementChangesUseCase(repository);
    }

    @Override
    public ObserveAnnouncementChangesUseCase get() {
        return provideUseCase(repositoryProvider.get());
    }
}
