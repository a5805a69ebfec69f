/*
 * Dagger factory for SendReply: each get call resolves a DiaryApi from the wrapped provider and
 * builds a new use case through provideUseCase.
 */
package app.message.usecase;

import app.remote.DiaryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendReplyProvider implements Factory<SendReply> {
    public final Provider<DiaryApi> repositoryProvider;

    public SendReplyProvider(Provider<DiaryApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SendReplyProvider create(Provider<DiaryApi> repositoryProvider) {
        return new SendReplyProvider(repositoryProvider);
    }

    /**
     * Usable directly when an API instance is already in hand.
     */
    public static SendReply provideUseCase(DiaryApi repository) {
        return new SendReply(repository);
    }

    @Override
    public SendReply get() {
        return provideUseCase(this.repositoryProvider.get());
    }
}
