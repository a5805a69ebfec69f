/*
 * Dagger factory for GetMessageList: each get call pulls a DiaryApi from the wrapped provider and
 * returns a new use case, so nothing is cached between calls.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMessageListProvider implements Factory<GetMessageList> {
    public final Provider<DiaryApi> repositoryProvider;

    public GetMessageListProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetMessageListProvider create(Provider<DiaryApi> repositoryProvider) {
        return new GetMessageListProvider(repositoryProvider);
    }

    /**
     * Builds the use case from an API instance without going through a provider.
     */
    public static GetMessageList provideUseCase(DiaryApi repository) {
        return new GetMessageList(repository);
    }

    @Override
    public GetMessageList get() {
        return provideUseCase(this.repositoryProvider.get());
    }
}
