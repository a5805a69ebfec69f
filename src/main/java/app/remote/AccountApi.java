package app.remote;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ProfileEntity;

import ge.Completable;
import ge.Single;

/**
 * Profile data, and clearing it.
 */
public interface AccountApi {
  Single<String> getAccountName();

  Single<ExtraItemsMenu> getExtraItemsMenu(String studentId);

  Single<ProfileEntity> getProfile();

  Completable clearProfile();
}
