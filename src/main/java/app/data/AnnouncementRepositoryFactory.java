/*
 * Dagger Factory that builds an AnnouncementRepository from five providers. get() asks every
 * provider for a value on each call and constructs a new repository each time, so any sharing of
 * instances depends on how the providers themselves are bound. create only wraps the providers,
 * and newAnnouncementRepository builds a repository straight from dependencies that are already
 * resolved, without touching any provider.
 */
package app.data;

import app.api.MobileApi;
import app.database.AnnouncementDao;
import app.remote.ScheduleApi;

import auth.storage.AuthStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.CourseMapper;

public final class AnnouncementRepositoryFactory implements Factory<AnnouncementRepository> {
  public final Provider<MobileApi> apiProvider;

  public final Provider<CourseMapper> announcementMapperProvider;

  public final Provider<AnnouncementDao> announcementDaoProvider;

  public final Provider<AuthStorage> userSessionProvider;

  public final Provider<ScheduleApi> notificationRepositoryProvider;

  public AnnouncementRepositoryFactory(Provider<MobileApi> apiProvider,
      Provider<CourseMapper> announcementMapperProvider,
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<AuthStorage> userSessionProvider,
      Provider<ScheduleApi> notificationRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.announcementMapperProvider = announcementMapperProvider;
    this.announcementDaoProvider = announcementDaoProvider;
    this.userSessionProvider = userSessionProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Does the same as the constructor; no provider is called until get() runs.
   */
  public static AnnouncementRepositoryFactory create(
      Provider<MobileApi> apiProvider,
      Provider<CourseMapper> announcementMapperProvider,
      Provider<AnnouncementDao> announcementDaoProvider,
      Provider<AuthStorage> userSessionProvider,
      Provider<ScheduleApi> notificationRepositoryProvider) {
    return new AnnouncementRepositoryFactory(apiProvider, announcementMapperProvider, announcementDaoProvider, userSessionProvider, notificationRepositoryProvider);
  }

  public static AnnouncementRepository newAnnouncementRepository(MobileApi api, CourseMapper announcementMapper,
      AnnouncementDao announcementDao, AuthStorage userSession, ScheduleApi notificationRepository) {
    return new AnnouncementRepository(api, announcementMapper, announcementDao, userSession, notificationRepository);
  }

  @Override
  public AnnouncementRepository get() {
    // The providers are read in the constructor's parameter order, and the AuthStorage from
    // userSessionProvider is passed to the repository along with the others.
    return newAnnouncementRepository(apiProvider.get(), announcementMapperProvider.get(), announcementDaoProvider.get(), userSessionProvider.get(), notificationRepositoryProvider.get());
  }
}
