/*
 * Dagger factory for UnreadCountUseCase. get() resolves a DiaryApi and a MessageApi on each call
 * and builds a new use case through newInstance, so the factory itself caches nothing.
 */
package notification.usecase;

import app.remote.DiaryApi;
import app.remote.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadCountUseCase_Factory implements Factory<UnreadCountUseCase> {
    public final Provider<DiaryApi> messageRepositoryProvider;
    public final Provider<MessageApi> announcementRepositoryProvider;

    public UnreadCountUseCase_Factory(Provider<DiaryApi> messageRepositoryProvider, Provider<MessageApi> announcementRepositoryProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.announcementRepositoryProvider = announcementRepositoryProvider;
    }

    @Override
    public UnreadCountUseCase get() {
        // The DiaryApi fills messageRepository and the MessageApi fills announcementRepository,
        // matching the constructor's parameter order.
        return newInstance(messageRepositoryProvider.get(), announcementRepositoryProvider.get());
    }

    public static UnreadCountUseCase_Factory create(Provider<DiaryApi> messageRepositoryProvider, Provider<MessageApi> announcementRepositoryProvider) {
        return new UnreadCountUseCase_Factory(messageRepositoryProvider, announcementRepositoryProvider);
    }

    public static UnreadCountUseCase newInstance(DiaryApi messageRepository, MessageApi announcementRepository) {
        return new UnreadCountUseCase(messageRepository, announcementRepository);
    }
}
