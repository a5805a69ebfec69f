/*
 * Serves board announcements from the mobile API, caches them through AnnouncementDao and falls
 * back to that cache when a request fails. Each public method builds an Rx chain from the static
 * helper methods: network response to API model, then to database model, then stored, then mapped
 * to AnnouncementEntity and wrapped in DataWithException. List requests also copy the server's
 * unread total into the ScheduleApi counter, and opening one announcement lowers that counter if
 * the cached copy was unread. Single announcements fetched successfully are re-emitted on a
 * PublishSubject, which observeAnnouncements exposes. Fallback results carry the cached data
 * together with the error that caused them.
 */
package app.data;

import app.api.MobileApi;
import app.database.AnnouncementDao;
import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.NotificationType;
import exceptions.ApiException;
import app.model.db.AnnouncementDbModel;
import app.model.db.FileDbModel;
import app.network.model.AnnouncementList;
import app.network.model.AnnouncementModel;
import app.network.model.AnnouncementSingle;
import app.remote.MessageApi;
import app.remote.ScheduleApi;

import auth.storage.AuthStorage;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import mapper.CourseMapper;

import java.util.List;

public final class AnnouncementRepository implements MessageApi {
  public final MobileApi api;

  public final CourseMapper announcementMapper;

  public final AnnouncementDao announcementDao;

  public final ScheduleApi notificationRepository;

  /**
   * A hot stream with no replay: subscribers get only announcements fetched by getAnnouncementInfo
   * after they subscribe. This class only calls onNext on it, so it never completes or errors from
   * here.
   */
  public final PublishSubject<AnnouncementEntity> announcementsSubject;

  public AnnouncementRepository(MobileApi api, CourseMapper announcementMapper,
      AnnouncementDao announcementDao, AuthStorage userSession,
      ScheduleApi notificationRepository) {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(announcementMapper, "announcementMapper");
    Intrinsics.checkNotNullParameter(announcementDao, "announcementDao");
    Intrinsics.checkNotNullParameter(userSession, "userSession");
    Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
    this.api = api;
    this.announcementMapper = announcementMapper;
    this.announcementDao = announcementDao;
    this.notificationRepository = notificationRepository;
    PublishSubject<AnnouncementEntity> create = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(create, "create<AnnouncementEntity>()");
    this.announcementsSubject = create;
  }

  public static final AnnouncementModel getAnnouncementInfo$lambda$1(Response it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return ((AnnouncementSingle) ((ApiResult) it.getResponse()).getResult()).getNotice();
  }

  /**
   * Runs before the fresh copy is inserted, so clearCachedAnnouncement sees the read flag of the
   * row cached earlier; reversing the order would check the new row instead.
   */
  public static final void getAnnouncementInfo$lambda$2(
      AnnouncementRepository this$0, String $id, AnnouncementModel it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($id, "$id");
    this$0.clearCachedAnnouncement($id);
  }

  public static final AnnouncementDbModel getAnnouncementInfo$lambda$3(
      AnnouncementRepository this$0, AnnouncementModel it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.announcementMapper.toCourse(it);
  }

  /**
   * Sets the flag on the model before it is inserted, so the stored row carries it: a null or
   * empty file list gives false, and one or more files give true.
   */
  public static final void getAnnouncementInfo$lambda$4(AnnouncementDbModel it) {
    List<FileDbModel> fileDbModels = it.getFilesAndResources();
    it.setHasFilesOrResources(fileDbModels != null && !fileDbModels.isEmpty());
  }

  public static final void getAnnouncementInfo$lambda$5(
      AnnouncementRepository this$0, AnnouncementDbModel it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    AnnouncementDao announcementDao = this$0.announcementDao;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    announcementDao.insert(it);
  }

  public static final AnnouncementEntity getAnnouncementInfo$lambda$6(
      AnnouncementRepository this$0, AnnouncementDbModel it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.announcementMapper.toCourseDto(it);
  }

  public static final void getAnnouncementInfo$lambda$7(
      AnnouncementRepository this$0, AnnouncementEntity it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.announcementsSubject.onNext(it);
  }

  public static final DataWithException getAnnouncementInfo$lambda$8(AnnouncementEntity it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new DataWithException(it, null, 2, null);
  }

  /**
   * Any failure in the chain, including mapping and database errors and not only the request,
   * switches to the cached copy for this id.
   */
  public static final SingleSource getAnnouncementInfo$lambda$9(
      AnnouncementRepository this$0, String $id, Throwable it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($id, "$id");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.loadCachedAnnouncement($id, it);
  }

  public static final AnnouncementList getAnnouncements$lambda$10(Response it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return (AnnouncementList) ((ApiResult) it.getResponse()).getResult();
  }

  /**
   * A null totalUnread resets the counter to 0, and "7" sets it to 7. A non-numeric string makes
   * parseInt throw, which fails the chain and leads to the list fallback.
   */
  public static final void getAnnouncements$lambda$11(
      AnnouncementRepository this$0, AnnouncementList it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ScheduleApi notificationRepository = this$0.notificationRepository;
    String totalUnread = it.getTotalUnread();
    notificationRepository.setNotificationCount(NotificationType.ANNOUNCEMENT,
        totalUnread == null ? 0 : Integer.parseInt(totalUnread));
  }

  /**
   * A missing notices list becomes an empty list, so the later mapping, insert and wrapping steps
   * still run and emit an empty result.
   */
  public static final List getAnnouncements$lambda$12(AnnouncementList it) {
    Intrinsics.checkNotNullParameter(it, "it");
    List<AnnouncementModel> notices = it.getNotices();
    return (List) (notices != null ? notices : CollectionsKt.emptyList());
  }

  public static final List getAnnouncements$lambda$13(
      AnnouncementRepository this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.announcementMapper.toCourses(it);
  }

  public static final void getAnnouncements$lambda$14(
      AnnouncementRepository this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    AnnouncementDao announcementDao = this$0.announcementDao;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    announcementDao.insertAll(it);
  }

  public static final List getAnnouncements$lambda$15(
      AnnouncementRepository this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.announcementMapper.toCourseDtos(it);
  }

  public static final DataWithException getAnnouncements$lambda$16(List it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new DataWithException(it, null, 2, null);
  }

  // Only a request with the second argument equal to 1 falls back to the cached list
  public static final SingleSource getAnnouncements$lambda$17(
      int limit, AnnouncementRepository this$0, Throwable it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return limit == 1 ? this$0.loadCachedAnnouncementsOnError(it) : Single.error(it);
  }

  /**
   * Reads the cached row for id and returns it together with the original error, so a caller can
   * show the cached data and still report the failure.
   */
  public final Single<DataWithException<AnnouncementEntity>> loadCachedAnnouncement(String id,
      Throwable throwable) {
    Single single = this.announcementDao.observeById(id).map(
        it -> loadCachedAnnouncement$lambda$18(AnnouncementRepository.this, throwable, it))
        .onErrorResumeNext(it -> loadCachedAnnouncement$lambda$19(throwable, it));
    Intrinsics.checkNotNullExpressionValue(single, "announcementDao.getAnnou…) else Single.error(it) }");
    return single;
  }

  public static final DataWithException loadCachedAnnouncement$lambda$18(
      AnnouncementRepository this$0, Throwable $throwable, AnnouncementDbModel it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($throwable, "$throwable");
    Intrinsics.checkNotNullParameter(it, "it");
    return new DataWithException(this$0.announcementMapper.toCourseDto(it), $throwable);
  }

  public static final SingleSource loadCachedAnnouncement$lambda$19(Throwable $throwable,
      Throwable it) {
    Intrinsics.checkNotNullParameter($throwable, "$throwable");
    Intrinsics.checkNotNullParameter(it, "it");
    // If the cache lookup itself fails with an ApiException, the caller gets the original network
    // error instead; any other cache error is passed on unchanged.
    return it instanceof ApiException ? Single.error($throwable) : Single.error(it);
  }

  /**
   * fromCallable defers the DAO read until subscription, so the database is touched only when this
   * fallback is actually used.
   */
  public final Single<DataWithException<List<AnnouncementEntity>>> loadCachedAnnouncementsOnError(
      Throwable throwable) {
    Single single =
        Single.fromCallable(() -> loadCachedAnnouncementsOnError$lambda$20(this)).map(
                it -> loadCachedAnnouncementsOnError$lambda$21(this, it))
            .flatMap(it -> loadCachedAnnouncementsOnError$lambda$22(throwable, it));
    Intrinsics.checkNotNullExpressionValue(single, "fromCallable { announcem…ception(it, throwable)) }");
    return single;
  }

  public static final List loadCachedAnnouncementsOnError$lambda$20(
      AnnouncementRepository this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.announcementDao.getAll();
  }

  public static final List loadCachedAnnouncementsOnError$lambda$21(
      AnnouncementRepository this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    return this$0.announcementMapper.toCourseDtos(it);
  }

  public static final SingleSource loadCachedAnnouncementsOnError$lambda$22(Throwable $throwable,
      List it) {
    Intrinsics.checkNotNullParameter($throwable, "$throwable");
    Intrinsics.checkNotNullParameter(it, "it");
    // An empty cache counts as no fallback and the original error is re-emitted; otherwise the
    // whole cached list comes back paired with that error.
    return it.isEmpty() ? Single.error($throwable) : Single.just(
        new DataWithException(it, $throwable));
  }

  public static final AnnouncementList refreshAnnouncements$lambda$23(Response it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return (AnnouncementList) ((ApiResult) it.getResponse()).getResult();
  }

  public static final void refreshAnnouncements$lambda$24(
      AnnouncementRepository this$0, AnnouncementList it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ScheduleApi notificationRepository = this$0.notificationRepository;
    String totalUnread = it.getTotalUnread();
    notificationRepository.setNotificationCount(NotificationType.ANNOUNCEMENT,
        totalUnread == null ? 0 : Integer.parseInt(totalUnread));
  }

  @Override
  public Completable refreshAnnouncements() {
    // Fetches one notice at offset 0 only to refresh the unread counter; the notice is neither
    // stored nor emitted, and ignoreElement reduces the result to completion or error. Unlike
    // getAnnouncements, failures are not caught here.
    Completable completable = this.api.getBoardNotices(0, 1).map(
        it -> refreshAnnouncements$lambda$23(it)).doOnSuccess(
        it -> refreshAnnouncements$lambda$24(AnnouncementRepository.this, it)).ignoreElement();
    Intrinsics.checkNotNullExpressionValue(completable, "api.getAnnouncements(0, …        }.ignoreElement()");
    return completable;
  }

  // Decrements the unread counter when the cached announcement was not read yet
  public final void clearCachedAnnouncement(String id) {
    // With no cached row for id the counter is left unchanged. Only the read flag stored earlier
    // matters, which is why getAnnouncementInfo calls this before inserting the new copy.
    AnnouncementDbModel announcement = this.announcementDao.findById(id);
    if (announcement != null) {
      boolean read = announcement.isRead();
      if (!read) {
        this.notificationRepository.decrementNotificationCount(NotificationType.ANNOUNCEMENT);
      }
    }
  }

  @Override
  public Observable<AnnouncementEntity> observeAnnouncements() {
    // The subject itself is returned, so every caller shares the same stream.
    return this.announcementsSubject;
  }

  @Override
  public Single<DataWithException<List<AnnouncementEntity>>> getAnnouncements(int offset, int limit) {
    // The unread count is written before the notices are mapped, and rows are inserted before the
    // entity mapping, so a failure in a later step still leaves the counter and the cache updated.
    // onErrorResumeNext comes last, so it handles errors from every step above it.
    Single single = this.api.getBoardNotices(offset, limit).map(AnnouncementRepository::getAnnouncements$lambda$10).doOnSuccess(
        it -> getAnnouncements$lambda$11(AnnouncementRepository.this, it))
        .map(AnnouncementRepository::getAnnouncements$lambda$12)
        .map(it -> getAnnouncements$lambda$13(AnnouncementRepository.this, it))
        .doOnSuccess(it -> getAnnouncements$lambda$14(AnnouncementRepository.this, it))
        .map(it -> getAnnouncements$lambda$15(AnnouncementRepository.this, it))
        .map(AnnouncementRepository::getAnnouncements$lambda$16)
        .onErrorResumeNext(it -> getAnnouncements$lambda$17(limit, AnnouncementRepository.this, it));
    Intrinsics.checkNotNullExpressionValue(single, "api.getAnnouncements(lim…) else Single.error(it) }");
    return single;
  }

  @Override
  public Single<DataWithException<AnnouncementEntity>> getAnnouncementInfo(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // The steps run in order: lower the unread count using the old cached row, map to a database
    // model, set its file flag, insert it, map to the entity, publish it on announcementsSubject,
    // then wrap it. Results that fall back to the cache are not published on the subject.
    Single single = this.api.getBoardNoticeInfo(id).map(AnnouncementRepository::getAnnouncementInfo$lambda$1)
        .doOnSuccess(it -> getAnnouncementInfo$lambda$2(AnnouncementRepository.this, id, it))
        .map(it -> getAnnouncementInfo$lambda$3(AnnouncementRepository.this, it))
        .doOnSuccess(AnnouncementRepository::getAnnouncementInfo$lambda$4)
        .doOnSuccess(it -> getAnnouncementInfo$lambda$5(AnnouncementRepository.this, it))
        .map(it -> getAnnouncementInfo$lambda$6(AnnouncementRepository.this, it))
        .doOnSuccess(it -> getAnnouncementInfo$lambda$7(AnnouncementRepository.this, it))
        .map(AnnouncementRepository::getAnnouncementInfo$lambda$8)
        .onErrorResumeNext(it -> getAnnouncementInfo$lambda$9(AnnouncementRepository.this, id, it));
    Intrinsics.checkNotNullExpressionValue(single, "api.getAnnouncementInfo(…SingleCacheData(id, it) }");
    return single;
  }
}
