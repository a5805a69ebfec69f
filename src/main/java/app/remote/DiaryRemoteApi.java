/*
 * One call, getUpdates, which takes a phone string and two ints and emits one UpdatesEntity
 * wrapped in DataWithException.
 */
package app.remote;

import app.diary.entity.DataWithException;
import app.diary.entity.UpdatesEntity;

import io.reactivex.Single;

public interface DiaryRemoteApi {
  Single<DataWithException<UpdatesEntity>> getUpdates(String phone, int from, int profileId);
}
