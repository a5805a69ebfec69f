/*
 * Dagger factory for GetMessageFolder: create wraps a DiaryApi provider, and each get call asks
 * that provider for an API instance and builds a fresh use case through provideUseCase.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMessageFolderProvider implements Factory<GetMessageFolder> {
    public final Provider<DiaryApi> repositoryProvider;

    public GetMessageFolderProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetMessageFolderProvider create(Provider<DiaryApi> repositoryProvider) {
        return new GetMessageFolderProvider(repositoryProvider);
    }

    /**
     * Static path for building the use case from an API that is already in hand.
     */
    public static GetMessageFolder provideUseCase(DiaryApi repository) {
        return new GetMessageFolder(repository);
    }

    @Override
    public GetMessageFolder get() {
        return provideUseCase(repositoryProvider.get());
    }
}
