/*
 * Dagger factory holding one provider per MessageRepository constructor argument: create builds
 * the factory, and get() resolves all four providers and passes them to newInstance, the only
 * place here that calls the constructor.
 */
package app.data;

import app.api.MobileApi;
import app.database.MessageDao;
import app.remote.ScheduleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.MessageMapper;

/**
 * Dagger factory for MessageRepository with one provider per constructor argument. Each get()
 * builds a new repository with its own subjects, so the app keeps one instance.
 */
public final class MessageRepository_Factory implements Factory<MessageRepository> {
  public final Provider<MobileApi> apiProvider;

  public final Provider<MessageMapper> messageMapperProvider;

  public final Provider<MessageDao> messageDaoProvider;

  public final Provider<ScheduleApi> notificationRepositoryProvider;

  /**
   * The providers are stored, not resolved; nothing is fetched until get() runs.
   */
  public MessageRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ScheduleApi> notificationRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MessageRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ScheduleApi> notificationRepositoryProvider) {
    return new MessageRepository_Factory(apiProvider, messageMapperProvider, messageDaoProvider,
        notificationRepositoryProvider);
  }

  /**
   * Lets callers construct from ready values without providers; the repository's constructor then
   * checks that none is null.
   */
  public static MessageRepository newInstance(MobileApi api, MessageMapper messageMapper,
      MessageDao messageDao, ScheduleApi notificationRepository) {
    return new MessageRepository(api, messageMapper, messageDao, notificationRepository);
  }

  @Override
  public MessageRepository get() {
    // Providers are resolved in constructor-argument order; a provider returning null fails in the
    // repository's null checks.
    return newInstance(apiProvider.get(), messageMapperProvider.get(), messageDaoProvider.get(),
        notificationRepositoryProvider.get());
  }
}
