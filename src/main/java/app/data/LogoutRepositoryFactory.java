/*
 * Supplies LogoutRepositoryImpl instances. Each get() call resolves the three held providers and
 * passes their values to a new repository. create() wraps the constructor, and newInstance()
 * builds directly from resolved dependencies without touching any provider.
 */
package app.data;

import app.session.Logout;
import app.session.MessageListener;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.PushTokenManager;

public final class LogoutRepositoryFactory implements Factory<LogoutRepositoryImpl> {
  public final Provider<Logout> dataCleanerProvider;

  public final Provider<PushTokenManager> tokenManagerProvider;

  public final Provider<MessageListener> crashlyticsUserInfoLoggerProvider;

  public LogoutRepositoryFactory(Provider<Logout> dataCleanerProvider,
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<MessageListener> crashlyticsUserInfoLoggerProvider) {
    this.dataCleanerProvider = dataCleanerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    // Argument order follows the LogoutRepositoryImpl constructor: dataCleaner, tokenManager, then
    // crashlyticsUserInfoLogger. Every call yields a new repository.
    return new LogoutRepositoryImpl(dataCleanerProvider.get(), tokenManagerProvider.get(), crashlyticsUserInfoLoggerProvider.get());
  }

  public static LogoutRepositoryFactory create(Provider<Logout> dataCleanerProvider, Provider<PushTokenManager> tokenManagerProvider, Provider<MessageListener> crashlyticsUserInfoLoggerProvider) {
    return new LogoutRepositoryFactory(dataCleanerProvider, tokenManagerProvider, crashlyticsUserInfoLoggerProvider);
  }

  /**
   * Serves callers that already hold the three dependencies; no provider is consulted.
   */
  public static LogoutRepositoryImpl newInstance(Logout dataCleaner, PushTokenManager tokenManager, MessageListener crashlyticsUserInfoLogger) {
    return new LogoutRepositoryImpl(dataCleaner, tokenManager, crashlyticsUserInfoLogger);
  }
}
