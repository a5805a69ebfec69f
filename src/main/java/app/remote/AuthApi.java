/*
 * Session calls in RxJava form. Two Singles yield a validity flag and the current session, and
 * three Completables take login-related strings and only complete or fail.
 */
package app.remote;

import app.diary.entity.AuthPersistEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthApi {
  Single<Boolean> isSessionValid();

  Single<AuthPersistEntity> getCurrentSession();

  Completable saveSchoolLogin(String school, String login);

  Completable login(String school, String username, String password);

  Completable authorize(String login, String password);
}
