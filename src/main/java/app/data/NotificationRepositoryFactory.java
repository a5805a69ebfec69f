/*
 * Dagger Factory that creates a new NotificationRepository on every get() call from the
 * PreferencesStore its single provider returns; create wraps the provider and
 * newNotificationRepository constructs directly.
 */
package app.data;

import app.platform.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  public final Provider<PreferencesStore> prefManagerProvider;

  public NotificationRepositoryFactory(Provider<PreferencesStore> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static NotificationRepositoryFactory create(Provider<PreferencesStore> prefManagerProvider) {
    return new NotificationRepositoryFactory(prefManagerProvider);
  }

  public static NotificationRepository newNotificationRepository(PreferencesStore prefManager) {
    return new NotificationRepository(prefManager);
  }

  @Override
  public NotificationRepository get() {
    // The provider is asked again on each call.
    return newNotificationRepository(prefManagerProvider.get());
  }
}
