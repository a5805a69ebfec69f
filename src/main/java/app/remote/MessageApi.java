/*
 * Announcement calls: a Completable refresh, an ongoing Observable stream, and two Singles wrapped
 * in DataWithException, one for a list selected by limit and page and one for a single item by id.
 */
package app.remote;

import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MessageApi {
  Completable refreshAnnouncements();

  Observable<AnnouncementEntity> observeAnnouncements();

  Single<DataWithException<List<AnnouncementEntity>>> getAnnouncements(int limit, int page);

  Single<DataWithException<AnnouncementEntity>> getAnnouncementInfo(String id);
}
