/*
 * One call that emits a list of UserGroupEntity wrapped in DataWithException.
 */
package app.remote;

import app.diary.entity.DataWithException;
import app.diary.entity.UserGroupEntity;

import io.reactivex.Single;

import java.util.List;

public interface GradeApi {
  Single<DataWithException<List<UserGroupEntity>>> getUserGroups();
}
