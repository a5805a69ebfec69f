package app.data;

import app.api.LoginApi;
import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;
import app.remote.AuthApi;
import app.session.Logout;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import exception.EmptyResultException;
import exception.InvalidSessionException;
import ge.b_2;
import ge.t_2;
import java.util.Optional;
import push.PushTokenManager;

public final class AuthRepositoryImpl implements AuthApi {

    public final LoginApi authApi;
    public final AuthStorage userSession;
    public final PushTokenManager tokenManager;
    public final MessageListener crashlyticsUserInfoLogger;
    public final Logout dataCleaner;

    public AuthRepositoryImpl(LoginApi authApi,
                              AuthStorage userSession,
                              PushTokenManager tokenManager,
                              MessageListener crashlyticsUserInfoLogger,
                              Logout dataCleaner) {
        this.authApi = authApi;
        this.userSession = userSession;
        this.tokenManager = tokenManager;
        this.crashlyticsUserInfoLogger = crashlyticsUserInfoLogger;
        this.dataCleaner = dataCleaner;
    }

    @Override
    public t_2<Boolean> isSessionValid() {
        return userSession.hasAuthEntity()
                ? t_2.p(true)
                : t_2.g(new InvalidSessionException());
    }

    @Override
    public t_2<AuthPersistEntity> getCurrentSession() {
        return Optional.ofNullable(userSession.getAuthPersistEntity())
                .map(t_2::p)
                .orElseGet(() -> t_2.g(new EmptyResultException()));
    }

    @Override
    public b_2 saveSchoolLogin(String school, String login) {
        return b_2.k(() -> {
            Optional.ofNullable(userSession.getAuthPersistEntity())
                    .ifPresentOrElse(session -> {
                        // An empty school keeps both stored values
                        final AuthPersistEntity persistEntity = new AuthPersistEntity(
                                school.isEmpty() ? session.getSchool() : school,
                                school.isEmpty() ? session.getUserName() : login
                        );

                        userSession.setAuthPersistEntity(persistEntity);
                    }, () -> {
                        final AuthPersistEntity persistEntity = new AuthPersistEntity(
                                school, login
                        );

                        userSession.setAuthPersistEntity(persistEntity);
                    });
                }
        );
    }

    @Override
    public b_2 login(String school, String login, String password) {
        final b_2 authChain = authApi.auth(login, password)
            .e(subscription -> {
                crashlyticsUserInfoLogger.showMessage(login);
                crashlyticsUserInfoLogger.showWarning(school);
                userSession.setAuthPersistEntity(new AuthPersistEntity(school, login));
            })
            .f(response -> {
                final AuthEntity authEntity = new AuthEntity(
                        Optional.ofNullable(response.getResponse().getResult().getToken()).orElse(""),
                        password
                );
                userSession.setAuthEntity(authEntity);
            })
            .k(it -> tokenManager.sendPushToken());

        return dataCleaner.clearCache()
                .b(dataCleaner.clearDb())
                .b(authChain);
    }
}
