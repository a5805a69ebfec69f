/*
 * Dagger factory for ObserveHasUnread: create wraps a DiaryApi provider, and get resolves it on
 * every call and passes the result to provideUseCase, which builds a new use case.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveHasUnreadProvider implements Factory<ObserveHasUnread> {
    public final Provider<DiaryApi> repositoryProvider;

    public ObserveHasUnreadProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveHasUnreadProvider create(Provider<DiaryApi> repositoryProvider) {
        return new ObserveHasUnreadProvider(repositoryProvider);
    }

    /**
     * Can also be called directly when an API instance is already available.
     */
    public static ObserveHasUnread provideUseCase(DiaryApi diaryApi) {
        return new ObserveHasUnread(diaryApi);
    }

    @Override
    public ObserveHasUnread get() {
        return provideUseCase(this.repositoryProvider.get());
    }
}
