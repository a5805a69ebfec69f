/*
 * Implements AuthApi over AuthStorage. Session checks are answered from stored entities, and the
 * school and login can be saved on their own. Sign-in is one Completable that clears cached and
 * database data, calls the login endpoint, stores the token with the password, and finally sends
 * the push token. authorize() is login() with the stored school, so both paths keep the same
 * order.
 */
package app.data;

import app.api.LoginApi;
import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;
import app.remote.AuthApi;
import app.session.Logout;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import exceptions.EmptyResultException;
import exceptions.InvalidSessionException;
import io.reactivex.Completable;
import io.reactivex.Single;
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
    public Single<Boolean> isSessionValid() {
        // Never emits false: a missing auth entity becomes an InvalidSessionException. Storage is
        // read when this method is called, not on subscription.
        return userSession.hasAuthEntity()
                ? Single.just(true)
                : Single.error(new InvalidSessionException());
    }

    @Override
    public Single<AuthPersistEntity> getCurrentSession() {
        // The entity is read when this method runs, so a Single subscribed later still carries
        // that value; null gives EmptyResultException.
        return Optional.ofNullable(userSession.getAuthPersistEntity())
                .map(Single::just)
                .orElseGet(() -> Single.error(new EmptyResultException()));
    }

    @Override
    public Completable saveSchoolLogin(String school, String login) {
        return Completable.fromAction(() -> {
            // Runs on subscription. Example: stored (s1, u1) and a call with (s2, bob) stores (s2,
            // bob); with nothing stored, the arguments are saved as given.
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
    public Completable login(String school, String login, String password) {
        // A failure from sendPushToken at the end fails the whole Completable, even though the
        // auth entity was already saved.
        final Completable authChain = authApi.login(login, password)
            .doOnSubscribe(subscription -> {
                crashlyticsUserInfoLogger.showMessage(login);
                crashlyticsUserInfoLogger.showWarning(school);
                // Runs when the request is subscribed, which happens only after both clears
                // complete, so school and login are kept even if the request fails.
                userSession.setAuthPersistEntity(new AuthPersistEntity(school, login));
            })
            .doOnSuccess(response -> {
                // A null token is stored as an empty string instead of failing.
                final AuthEntity authEntity = new AuthEntity(
                        Optional.ofNullable(response.getResponse().getResult().getToken()).orElse(""),
                        password
                );
                userSession.setAuthEntity(authEntity);
            })
            .flatMapCompletable(it -> tokenManager.sendPushToken());

        // The login Single is only built here; it is subscribed after clearCache and clearDb
        // complete, and an error in either stops sign-in.
        return dataCleaner.clearCache()
                .andThen(dataCleaner.clearDb())
                .andThen(authChain);
    }

    /**
     * Signs in to the stored school (empty when none is stored).
     */
    @Override
    public Completable authorize(String login, String password) {
        final AuthPersistEntity session = userSession.getAuthPersistEntity();
        // The school is read when authorize() is called, not when the result is subscribed.
        return login(session == null ? "" : session.getSchool(), login, password);
    }
}
