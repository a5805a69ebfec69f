/*
 * Dagger factory for ObserveMessagesByType: the wrapped DiaryApi provider is queried on each get
 * call, and provideUseCase turns that instance into a new use case, so two get calls never return
 * the same object.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveMessagesByTypeProvider implements Factory<ObserveMessagesByType> {
    public final Provider<DiaryApi> repositoryProvider;

    public ObserveMessagesByTypeProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveMessagesByTypeProvider create(Provider<DiaryApi> repositoryProvider) {
        return new ObserveMessagesByTypeProvider(repositoryProvider);
    }

    /**
     * Static shortcut that skips the provider.
     */
    public static ObserveMessagesByType provideUseCase(DiaryApi repository) {
        return new ObserveMessagesByType(repository);
    }

    @Override
    public ObserveMessagesByType get() {
        return provideUseCase(this.repositoryProvider.get());
    }
}
