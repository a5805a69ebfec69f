/*
 * Dependency-injection factory for LogoutImpl. It keeps one Provider per constructor argument and,
 * on each get call, asks every provider for a value and hands them to newInstance in constructor
 * order. The static create builds the factory from providers, and the static newInstance lets
 * wiring code construct a LogoutImpl straight from already resolved values.
 */
package app.session;

import app.remote.PreferenceStore;
import auth.storage.AuthStorage;
import com.tornetra.data.database.TornetraDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.platform.PreferencesStore;

public final class LogoutImpl_Factory implements Factory<LogoutImpl> {
  public final Provider<PreferencesStore> prefManagerProvider;

  public final Provider<TornetraDatabase> databaseProvider;

  public final Provider<FirebaseMessaging> messagingProvider;

  public final Provider<AuthStorage> sessionStorageProvider;

  public final Provider<PreferenceStore> localStateRepositoryProvider;

  public LogoutImpl_Factory(Provider<PreferencesStore> prefManagerProvider,
      Provider<TornetraDatabase> databaseProvider,
      Provider<FirebaseMessaging> messagingProvider,
      Provider<AuthStorage> sessionStorageProvider,
      Provider<PreferenceStore> localStateRepositoryProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.databaseProvider = databaseProvider;
    this.messagingProvider = messagingProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.localStateRepositoryProvider = localStateRepositoryProvider;
  }

  @Override
  public LogoutImpl get() {
    // Nothing is cached here: each call resolves all five providers again and returns a new
    // LogoutImpl, so any sharing of instances depends on what the providers themselves return.
    return newInstance(prefManagerProvider.get(), databaseProvider.get(), messagingProvider.get(), sessionStorageProvider.get(), localStateRepositoryProvider.get());
  }

  public static LogoutImpl_Factory create(Provider<PreferencesStore> prefManagerProvider,
      Provider<TornetraDatabase> databaseProvider,
      Provider<FirebaseMessaging> messagingProvider,
      Provider<AuthStorage> sessionStorageProvider,
      Provider<PreferenceStore> localStateRepositoryProvider) {
    return new LogoutImpl_Factory(prefManagerProvider, databaseProvider, messagingProvider, sessionStorageProvider, localStateRepositoryProvider);
  }

  /**
   * Arguments pass straight through, so their order must stay in step with LogoutImpl's
   * constructor whenever that signature changes.
   */
  public static LogoutImpl newInstance(PreferencesStore prefManager, TornetraDatabase tornetraDatabase,
      FirebaseMessaging firebaseInstance, AuthStorage sessionStorage,
      PreferenceStore localStateRepository) {
    return new LogoutImpl(prefManager, tornetraDatabase, firebaseInstance, sessionStorage, localStateRepository);
  }
}
