/*
 * Supplies AuthRepositoryImpl instances to Dagger from five held providers. Each get() call asks
 * every provider for its dependency and passes them, in constructor order, to a new repository.
 * create() is a static wrapper around the constructor. newInstance() builds a repository from
 * dependencies that are already resolved, so no provider is consulted.
 */
package app.data;

import app.api.LoginApi;
import app.session.Logout;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.PushTokenManager;

public final class AuthRepositoryFactory2 implements Factory<AuthRepositoryImpl> {
  public final Provider<LoginApi> authApiProvider;

  public final Provider<AuthStorage> userSessionProvider;

  public final Provider<PushTokenManager> tokenManagerProvider;

  public final Provider<MessageListener> crashlyticsUserInfoLoggerProvider;

  public final Provider<Logout> dataCleanerProvider;

  public AuthRepositoryFactory2(Provider<LoginApi> authApiProvider,
      Provider<AuthStorage> userSessionProvider,
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<MessageListener> crashlyticsUserInfoLoggerProvider,
      Provider<Logout> dataCleanerProvider) {
    this.authApiProvider = authApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.crashlyticsUserInfoLoggerProvider = crashlyticsUserInfoLoggerProvider;
    this.dataCleanerProvider = dataCleanerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // A fresh AuthRepositoryImpl is built on every call; whether its dependencies are shared
    // between calls depends only on what each provider returns. The argument order must stay in
    // step with the AuthRepositoryImpl constructor, and since all five types differ, a swap would
    // not compile.
    return new AuthRepositoryImpl(authApiProvider.get(), userSessionProvider.get(), tokenManagerProvider.get(), crashlyticsUserInfoLoggerProvider.get(), dataCleanerProvider.get());
  }

  public static AuthRepositoryFactory2 create(Provider<LoginApi> authApiProvider, Provider<AuthStorage> userSessionProvider, Provider<PushTokenManager> tokenManagerProvider, Provider<MessageListener> crashlyticsUserInfoLoggerProvider, Provider<Logout> dataCleanerProvider) {
    return new AuthRepositoryFactory2(authApiProvider, userSessionProvider, tokenManagerProvider, crashlyticsUserInfoLoggerProvider, dataCleanerProvider);
  }

  public static AuthRepositoryImpl newInstance(LoginApi authApi, AuthStorage userSession, PushTokenManager tokenManager, MessageListener crashlyticsUserInfoLogger, Logout dataCleaner) {
    return new AuthRepositoryImpl(authApi, userSession, tokenManager, crashlyticsUserInfoLogger, dataCleaner);
  }
}
