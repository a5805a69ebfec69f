/*
 * Dagger factory for SendNewMessage: get fetches a DiaryApi from the wrapped provider on every
 * call and passes it to provideUseCase, which returns a new instance each time.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendNewMessageProvider implements Factory<SendNewMessage> {
    public final Provider<DiaryApi> repositoryProvider;

    public SendNewMessageProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Wraps the provider without resolving it; resolution waits until get is called.
     */
    public static SendNewMessageProvider create(Provider<DiaryApi> repositoryProvider) {
        return new SendNewMessageProvider(repositoryProvider);
    }

    public static SendNewMessage provideUseCase(DiaryApi repository) {
        return new SendNewMessage(repository);
    }

    @Override
    public SendNewMessage get() {
        return provideUseCase(this.repositoryProvider.get());
    }
}
