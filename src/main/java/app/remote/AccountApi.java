/*
 * Reactive account access: the vendor id, a student's extra menu items and the profile entity each
 * arrive as one Single, and loadProfile only completes or fails.
 */
package app.remote;

import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ProfileEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Profile data, and loading it.
 */
public interface AccountApi {
  Single<String> getVendorId();

  Single<ExtraItemsMenu> getExtraMenuItems(String studentId);

  Single<ProfileEntity> getProfileEntity();

  Completable loadProfile();
}
