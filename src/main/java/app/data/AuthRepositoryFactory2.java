package app.data;

import app.api.LoginApi;
import app.session.Logout;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import fe.c_2;
import if_.a_2;
import push.PushTokenManager;

public final class AuthRepositoryFactory2 implements c_2<AuthRepositoryImpl> {
  public final a_2<LoginApi> authApiProvider;

  public final a_2<AuthStorage> userSessionProvider;

  public final a_2<PushTokenManager> tokenManagerProvider;

  public final a_2<MessageListener> crashlyticsUserInfoLoggerProvider;

  public final a_2<Logout> dataCleanerProvider;

  public AuthRepositoryFactory2(a_2<LoginApi> authApiProvider,
      a_2<AuthStorage> userSessionProvider,
      a_2<PushTokenManager> tokenManagerProvider,
      a_2<MessageListener> crashlyticsUserInfoLoggerProvider,
      a_2<Logout> dataCleanerProvider) {
    this.authApiProvider = authApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
    this.dataCleanerProvider = dataCleanerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return new AuthRepositoryImpl(authApiProvider.get(), userSessionProvider.get(), tokenManagerProvider.get(), crashlyticsUserInfoLoggerProvider.get(), dataCleanerProvider.get());
  }

  public static AuthRepositoryFactory2 create(a_2<LoginApi> authApiProvider, a_2<AuthStorage> userSessionProvider, a_2<PushTokenManager> tokenManagerProvider, a_2<MessageListener> crashlyticsUserInfoLoggerProvider, a_2<Logout> dataCleanerProvider) {
    return new AuthRepositoryFactory2(authApiProvider, userSessionProvider, tokenManagerProvider, crashlyticsUserInfoLoggerProvider, dataCleanerProvider);
  }

  public static AuthRepositoryImpl newInstance(LoginApi authApi, AuthStorage userSession, PushTokenManager tokenManager, MessageListener crashlyticsUserInfoLogger, Logout dataCleaner) {
    return new AuthRepositoryImpl(authApi, userSession, tokenManager, crashlyticsUserInfoLogger, dataCleaner);
  }
}
