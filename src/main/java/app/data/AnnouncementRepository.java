package app.data;

import app.api.MobileApi;
import app.database.AnnouncementDao;
import app.diary.entity.AnnouncementEntity;
import app.diary.entity.DataWithException;
import app.diary.entity.NotificationType;
import app.exception.ApiException;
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

import ge.b_2;
import ge.m_2;
import ge.t_2;
import ge.x_2;

import hf.a_2;

import kf.g_2;

import kotlin.jvm.internal.Intrinsics;

import mapper.CourseMapper;

import java.util.List;

/**
 * Loads announcements from the API, caches them in the database and falls back to the cache when a
 * request fails.
 */
public final class AnnouncementRepository implements MessageApi {
  public final MobileApi api;

  public final CourseMapper announcementMapper;

  public final AnnouncementDao announcementDao;

  public final ScheduleApi notificationRepository;

  public final a_2<AnnouncementEntity> announcementsSubject;

  public AnnouncementRepository(MobileApi api, CourseMapper announcementMapper,
      AnnouncementDao announcementDao, AuthStorage userSession,
      ScheduleApi notificationRepository) {
    Intrinsics.e(api, "api");
    Intrinsics.e(announcementMapper, "announcementMapper");
    Intrinsics.e(announcementDao, "announcementDao");
    // userSession is checked for null but never stored or used afterwards.
    Intrinsics.e(userSession, "userSession");
    Intrinsics.e(notificationRepository, "notificationRepository");
    this.api = api;
    this.announcementMapper = announcementMapper;
    this.announcementDao = announcementDao;
    this.notificationRepository = notificationRepository;
    a_2<AnnouncementEntity> create = a_2.h0();
    Intrinsics.d(create, "create<AnnouncementEntity>()");
    this.announcementsSubject = create;
  }

  public static final AnnouncementModel getAnnouncementInfo$lambda$1(Response it) {
    Intrinsics.e(it, "it");
    // Assumes a non null wrapped result; a missing response or result throws here and enters the
    // error fallback.
    return ((AnnouncementSingle) ((ApiResult) it.getResponse()).getResult()).getNotice();
  }

  public static final void getAnnouncementInfo$lambda$2(
      AnnouncementRepository this$0, String $id, AnnouncementModel it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($id, "$id");
    // Runs before the fresh copy is stored, so the counter check sees the previously cached read
    // state.
    this$0.clearCachedAnnouncement($id);
  }

  public static final AnnouncementDbModel getAnnouncementInfo$lambda$3(
      AnnouncementRepository this$0, AnnouncementModel it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    return this$0.announcementMapper.toCourse(it);
  }

  public static final void getAnnouncementInfo$lambda$4(AnnouncementDbModel it) {
    List<FileDbModel> fileDbModels = it.getFilesAndResources();
    // Null and empty file lists both count as no files or resources.
    it.setHasFilesOrResources(fileDbModels != null && !fileDbModels.isEmpty());
  }

  public static final void getAnnouncementInfo$lambda$5(
      AnnouncementRepository this$0, AnnouncementDbModel it) {
    Intrinsics.e(this$0, "this$0");
    AnnouncementDao announcementDao = this$0.announcementDao;
    Intrinsics.d(it, "it");
    // Stored before mapping to an entity, so the cache is updated even if a later step fails.
    announcementDao.insert(it);
  }

  public static final AnnouncementEntity getAnnouncementInfo$lambda$6(
      AnnouncementRepository this$0, AnnouncementDbModel it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    return this$0.announcementMapper.toCourseDto(it);
  }

  public static final void getAnnouncementInfo$lambda$7(
      AnnouncementRepository this$0, AnnouncementEntity it) {
    Intrinsics.e(this$0, "this$0");
    // Only successful network loads are published; cache fallbacks are not emitted to observers.
    this$0.announcementsSubject.e(it);
  }

  public static final DataWithException getAnnouncementInfo$lambda$8(AnnouncementEntity it) {
    Intrinsics.e(it, "it");
    return new DataWithException(it, null, 2, null);
  }

  /**
   * Any failure in the chain, including mapping or database errors, switches to the cached copy of
   * this id.
   */
  public static final x_2 getAnnouncementInfo$lambda$9(
      AnnouncementRepository this$0, String $id, Throwable it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($id, "$id");
    Intrinsics.e(it, "it");
    return this$0.loadCachedAnnouncement($id, it);
  }

  public static final AnnouncementList getAnnouncements$lambda$10(Response it) {
    Intrinsics.e(it, "it");
    return (AnnouncementList) ((ApiResult) it.getResponse()).getResult();
  }

  public static final void getAnnouncements$lambda$11(
      AnnouncementRepository this$0, AnnouncementList it) {
    Intrinsics.e(this$0, "this$0");
    ScheduleApi notificationRepository = this$0.notificationRepository;
    String totalUnread = it.getTotalUnread();
    // A null total resets the counter to zero; a non numeric string throws and sends the chain to
    // the error fallback.
    notificationRepository.setNotificationCount(NotificationType.ANNOUNCEMENT,
        totalUnread == null ? 0 : Integer.parseInt(totalUnread));
  }

  public static final List getAnnouncements$lambda$12(AnnouncementList it) {
    Intrinsics.e(it, "it");
    List<AnnouncementModel> notices = it.getNotices();
    // Null notices become an empty list so the mapping steps never see null.
    return (List) (notices != null ? notices : g_2.b());
  }

  public static final List getAnnouncements$lambda$13(
      AnnouncementRepository this$0, List it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    return this$0.announcementMapper.toCourses(it);
  }

  public static final void getAnnouncements$lambda$14(
      AnnouncementRepository this$0, List it) {
    Intrinsics.e(this$0, "this$0");
    AnnouncementDao announcementDao = this$0.announcementDao;
    Intrinsics.d(it, "it");
    // Inserted before mapping to entities; every loaded page is added to the cache.
    announcementDao.insertAll(it);
  }

  public static final List getAnnouncements$lambda$15(
      AnnouncementRepository this$0, List it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    return this$0.announcementMapper.toCourseDtos(it);
  }

  public static final DataWithException getAnnouncements$lambda$16(List it) {
    Intrinsics.e(it, "it");
    return new DataWithException(it, null, 2, null);
  }

  // Only a request with the second argument equal to 1 falls back to the cached list
  public static final x_2 getAnnouncements$lambda$17(
      int limit, AnnouncementRepository this$0, Throwable it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    // Comparing limit with 1 is what decides the fallback; all other limits propagate the original
    // error.
    return limit == 1 ? this$0.loadCachedAnnouncementsOnError(it) : t_2.g(it);
  }

  public final t_2<DataWithException<AnnouncementEntity>> loadCachedAnnouncement(String id,
      Throwable throwable) {
    // Successful cache hit returns cached data together with the original network error.
    t_2 single = this.announcementDao.observeById(id).q(
        it -> loadCachedAnnouncement$lambda$18(AnnouncementRepository.this, throwable, it))
        .s(it -> loadCachedAnnouncement$lambda$19(throwable, it));
    Intrinsics.d(single, "announcementDao.getAnnou…) else Single.error(it) }");
    return single;
  }

  public static final DataWithException loadCachedAnnouncement$lambda$18(
      AnnouncementRepository this$0, Throwable $throwable, AnnouncementDbModel it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($throwable, "$throwable");
    Intrinsics.e(it, "it");
    return new DataWithException(this$0.announcementMapper.toCourseDto(it), $throwable);
  }

  public static final x_2 loadCachedAnnouncement$lambda$19(Throwable $throwable,
      Throwable it) {
    Intrinsics.e($throwable, "$throwable");
    Intrinsics.e(it, "it");
    // When the cache lookup fails with an ApiException the original network error is reported
    // instead.
    return it instanceof ApiException ? t_2.g($throwable) : t_2.g(it);
  }

  public final t_2<DataWithException<List<AnnouncementEntity>>> loadCachedAnnouncementsOnError(
      Throwable throwable) {
    t_2 single =
        t_2.n(() -> loadCachedAnnouncementsOnError$lambda$20(this)).q(
                it -> loadCachedAnnouncementsOnError$lambda$21(this, it))
            .j(it -> loadCachedAnnouncementsOnError$lambda$22(throwable, it));
    Intrinsics.d(single, "fromCallable { announcem…ception(it, throwable)) }");
    return single;
  }

  public static final List loadCachedAnnouncementsOnError$lambda$20(
      AnnouncementRepository this$0) {
    Intrinsics.e(this$0, "this$0");
    return this$0.announcementDao.getAll();
  }

  public static final List loadCachedAnnouncementsOnError$lambda$21(
      AnnouncementRepository this$0, List it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e(it, "it");
    return this$0.announcementMapper.toCourseDtos(it);
  }

  public static final x_2 loadCachedAnnouncementsOnError$lambda$22(Throwable $throwable,
      List it) {
    Intrinsics.e($throwable, "$throwable");
    Intrinsics.e(it, "it");
    // An empty cache rethrows the original error rather than returning an empty list with it.
    return it.isEmpty() ? t_2.g($throwable) : t_2.p(
        new DataWithException(it, $throwable));
  }

  public static final AnnouncementList refreshAnnouncements$lambda$23(Response it) {
    Intrinsics.e(it, "it");
    return (AnnouncementList) ((ApiResult) it.getResponse()).getResult();
  }

  public static final void refreshAnnouncements$lambda$24(
      AnnouncementRepository this$0, AnnouncementList it) {
    Intrinsics.e(this$0, "this$0");
    ScheduleApi notificationRepository = this$0.notificationRepository;
    String totalUnread = it.getTotalUnread();
    notificationRepository.setNotificationCount(NotificationType.ANNOUNCEMENT,
        totalUnread == null ? 0 : Integer.parseInt(totalUnread));
  }

  @Override
  public b_2 refreshAnnouncements() {
    // Requests offset 0 and limit 1 only to refresh the unread counter; the notice itself is
    // discarded.
    b_2 completable = this.api.getBoardNotices(0, 1).q(
        it -> refreshAnnouncements$lambda$23(it)).f(
        it -> refreshAnnouncements$lambda$24(AnnouncementRepository.this, it)).o();
    Intrinsics.d(completable, "api.getAnnouncements(0, …        }.ignoreElement()");
    return completable;
  }

  // Decrements the unread counter when the cached announcement was not read yet
  public final void clearCachedAnnouncement(String id) {
    // Missing cached announcement leaves the counter unchanged; only a cached unread one
    // decrements it.
    AnnouncementDbModel announcement = this.announcementDao.findById(id);
    if (announcement != null) {
      boolean read = announcement.isRead();
      if (!read) {
        this.notificationRepository.decrementNotificationCount(NotificationType.ANNOUNCEMENT);
      }
    }
  }

  @Override
  public m_2<AnnouncementEntity> observeAnnouncements() {
    return this.announcementsSubject;
  }

  @Override
  public t_2<DataWithException<List<AnnouncementEntity>>> getAnnouncements(int offset, int limit) {
    // Order matters: counter update, list unwrap, mapping, caching, then entity mapping, with the
    // fallback attached last so it covers every step.
    t_2 single = this.api.getBoardNotices(offset, limit).q(AnnouncementRepository::getAnnouncements$lambda$10).f(
        it -> getAnnouncements$lambda$11(AnnouncementRepository.this, it))
        .q(AnnouncementRepository::getAnnouncements$lambda$12)
        .q(it -> getAnnouncements$lambda$13(AnnouncementRepository.this, it))
        .f(it -> getAnnouncements$lambda$14(AnnouncementRepository.this, it))
        .q(it -> getAnnouncements$lambda$15(AnnouncementRepository.this, it))
        .q(AnnouncementRepository::getAnnouncements$lambda$16)
        .s(it -> getAnnouncements$lambda$17(limit, AnnouncementRepository.this, it));
    Intrinsics.d(single, "api.getAnnouncements(lim…) else Single.error(it) }");
    return single;
  }

  @Override
  public t_2<DataWithException<AnnouncementEntity>> getAnnouncementInfo(String id) {
    Intrinsics.e(id, "id");
    t_2 single = this.api.getBoardNoticeInfo(id).q(AnnouncementRepository::getAnnouncementInfo$lambda$1)
        .f(it -> getAnnouncementInfo$lambda$2(AnnouncementRepository.this, id, it))
        .q(it -> getAnnouncementInfo$lambda$3(AnnouncementRepository.this, it))
        .f(AnnouncementRepository::getAnnouncementInfo$lambda$4)
        .f(it -> getAnnouncementInfo$lambda$5(AnnouncementRepository.this, it))
        .q(it -> getAnnouncementInfo$lambda$6(AnnouncementRepository.this, it))
        .f(it -> getAnnouncementInfo$lambda$7(AnnouncementRepository.this, it))
        .q(AnnouncementRepository::getAnnouncementInfo$lambda$8)
        .s(it -> getAnnouncementInfo$lambda$9(AnnouncementRepository.this, id, it));
    Intrinsics.d(single, "api.getAnnouncementInfo(…SingleCacheData(id, it) }");
    return single;
  }
}
