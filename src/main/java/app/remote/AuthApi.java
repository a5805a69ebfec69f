package app.remote;

import app.diary.entity.AuthPersistEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthApi {
  Single<Boolean> isAuthorized();

  Single<AuthPersistEntity> getAuthData();

  /**
   * Login takes the school as well; authorize takes only login and password.
   */
  Completable login(String school, String username, String password);

  Completable authorize(String login, String password);
}
