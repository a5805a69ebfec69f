/*
 * RxJava calls on UserEntity lists: saveUsers and clearCache only complete or fail, and
 * getCachedUsers emits one list.
 */
package app.remote;

import app.user.UserEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AttachmentApi {
  Completable clearCache();

  Completable saveUsers(List<UserEntity> recipients);

  Single<List<UserEntity>> getCachedUsers();
}
