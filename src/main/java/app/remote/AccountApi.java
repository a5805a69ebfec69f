package app.remote;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ProfileEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Profile data, and clearing it.
 */
public interface AccountApi {
  Single<String> getAccountName();

  Single<ExtraItemsMenu> getExtraItemsMenu(String studentId);

  Single<ProfileEntity> getProfile();

  Completable clearProfile();
}
