package app.remote;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;

import ge.Completable;
import ge.Observable;
import ge.Single;

import java.util.List;

public interface MessageApi {
  Completable sync();

  Observable<AnnouncementEntity> observeMessages();

  /**
   * The two ints are passed to the source unchanged, along with any exception.
   */
  Single<DataWithException<List<AnnouncementEntity>>> getMessages(int after, int total);

  Single<DataWithException<AnnouncementEntity>> getMessage(String id);
}
