package app.data;

import app.session.Logout;
import app.session.MessageListener;
import fe.c_2;
import if_.a_2;
import push.PushTokenManager;

public final class LogoutRepositoryFactory implements c_2<LogoutRepositoryImpl> {
  public final a_2<Logout> dataCleanerProvider;

  public final a_2<PushTokenManager> tokenManagerProvider;

  public final a_2<MessageListener> crashlyticsUserInfoLoggerProvider;

  public LogoutRepositoryFactory(a_2<Logout> dataCleanerProvider,
      a_2<PushTokenManager> tokenManagerProvider,
      a_2<MessageListener> crashlyticsUserInfoLoggerProvider) {
    this.dataCleanerProvider = dataCleanerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    return new LogoutRepositoryImpl(dataCleanerProvider.get(), tokenManagerProvider.get(), crashlyticsUserInfoLoggerProvider.get());
  }

  public static LogoutRepositoryFactory create(a_2<Logout> dataCleanerProvider, a_2<PushTokenManager> tokenManagerProvider, a_2<MessageListener> crashlyticsUserInfoLoggerProvider) {
    return new LogoutRepositoryFactory(dataCleanerProvider, tokenManagerProvider, crashlyticsUserInfoLoggerProvider);
  }

  public static LogoutRepositoryImpl newInstance(Logout dataCleaner, PushTokenManager tokenManager, MessageListener crashlyticsUserInfoLogger) {
    return new LogoutRepositoryImpl(dataCleaner, tokenManager, crashlyticsUserInfoLogger);
  }
}
