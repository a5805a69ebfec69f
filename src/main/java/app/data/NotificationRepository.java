package app.data;

import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.prefs.PrefManager;
import app.remote.ScheduleApi;

import ge.m_2;

import hf.a_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps per type unread counters in preferences, keyed by the enum constant name, and broadcasts
 * new notifications through a subject.
 */
public final class NotificationRepository implements ScheduleApi {
  public final PrefManager prefManager;

  public final a_2<NotificationEntity> notificationsSubject;

  public NotificationRepository(PrefManager prefManager) {
    Intrinsics.e(prefManager, "prefManager");
    this.prefManager = prefManager;
    // Subject is created once per repository instance, so only subscribers present when
    // addNotification runs receive that notification.
    a_2<NotificationEntity> create = a_2.h0();
    Intrinsics.d(create, "create<NotificationEntity>()");
    this.notificationsSubject = create;
  }

  public static final NotificationCountEntity observeNotificationCount$lambda$0(
      NotificationType type, Integer it) {
    Intrinsics.e(type, "$type");
    Intrinsics.e(it, "it");
    return new NotificationCountEntity(type, it.intValue());
  }

  @Override
  public void addNotification(NotificationEntity notification) {
    Intrinsics.e(notification, "notification");
    // Read then write is not atomic; two concurrent calls for one type can lose an increment.
    prefManager.putInt(notification.getType().name(),
        prefManager.getInt(notification.getType().name()) + 1);
    notificationsSubject.e(notification);
  }

  @Override
  public void setNotificationCount(NotificationType notificationType, int count) {
    Intrinsics.e(notificationType, "notificationType");
    prefManager.putInt(notificationType.name(), count);
  }

  @Override
  public void decrementNotificationCount(NotificationType notificationType) {
    Intrinsics.e(notificationType, "notificationType");
    // No lower bound; decrementing a zero counter stores a negative value.
    prefManager.putInt(notificationType.name(), prefManager.getInt(notificationType.name()) - 1);
  }

  @Override
  public m_2<NotificationEntity> observeNotifications() {
    return notificationsSubject;
  }

  @Override
  public m_2<NotificationCountEntity> observeNotificationCounts() {
    // One observable per enum constant, merged, so emissions for all types interleave in a single
    // stream; adding a constant adds a stream automatically.
    NotificationType[] types = NotificationType.values();
    Collection<m_2<NotificationCountEntity>> observables =
        new ArrayList<m_2<NotificationCountEntity>>(types.length);
    for (NotificationType type : types) {
      observables.add(observeNotificationCount(type));
    }

    m_2<NotificationCountEntity> merge = m_2.K(observables);
    Intrinsics.d(merge, "merge(NotificationType.v…es().map { observe(it) })");
    return merge;
  }

  public final m_2<NotificationCountEntity> observeNotificationCount(
      NotificationType type) {
    m_2<NotificationCountEntity> counts = prefManager.observeInt(type.name())
        .I(it -> observeNotificationCount$lambda$0(type, it));
    Intrinsics.d(counts, "prefManager.observeInt(t…onCountEntity(type, it) }");
    return counts;
  }
}
