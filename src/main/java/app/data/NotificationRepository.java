/*
 * Keeps one unread counter per NotificationType in PreferencesStore, keyed by the constant's name,
 * and publishes new notifications on a PublishSubject. addNotification raises the counter by one
 * and then emits, setNotificationCount overwrites it, and decrementNotificationCount lowers it by
 * one. Counter changes reach observers only through PreferencesStore.observeInt, which
 * observeNotificationCounts merges across every type.
 */
package app.data;

import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.platform.PreferencesStore;
import app.remote.ScheduleApi;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class NotificationRepository implements ScheduleApi {
  public final PreferencesStore prefManager;

  public final PublishSubject<NotificationEntity> notificationsSubject;

  public NotificationRepository(PreferencesStore prefManager) {
    Intrinsics.checkNotNullParameter(prefManager, "prefManager");
    this.prefManager = prefManager;
    PublishSubject<NotificationEntity> create = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(create, "create<NotificationEntity>()");
    this.notificationsSubject = create;
  }

  public static final NotificationCountEntity observeNotificationCount$lambda$0(
      NotificationType type, Integer it) {
    Intrinsics.checkNotNullParameter(type, "$type");
    Intrinsics.checkNotNullParameter(it, "it");
    return new NotificationCountEntity(type, it.intValue());
  }

  @Override
  public void addNotification(NotificationEntity notification) {
    Intrinsics.checkNotNullParameter(notification, "notification");
    // Reads the stored value and writes it back plus one, so a count of 3 becomes 4 before the
    // notification is emitted; subscribers that react to the emission can already read the new
    // count.
    prefManager.putInt(notification.getType().name(),
        prefManager.getInt(notification.getType().name()) + 1);
    notificationsSubject.onNext(notification);
  }

  @Override
  public void setNotificationCount(NotificationType notificationType, int count) {
    Intrinsics.checkNotNullParameter(notificationType, "notificationType");
    prefManager.putInt(notificationType.name(), count);
  }

  @Override
  public void decrementNotificationCount(NotificationType notificationType) {
    Intrinsics.checkNotNullParameter(notificationType, "notificationType");
    // Reads the stored value and writes it back minus one, so 4 becomes 3.
    prefManager.putInt(notificationType.name(), prefManager.getInt(notificationType.name()) - 1);
  }

  @Override
  public Observable<NotificationEntity> observeNotifications() {
    return notificationsSubject;
  }

  @Override
  public Observable<NotificationCountEntity> observeNotificationCounts() {
    NotificationType[] types = NotificationType.values();
    Collection<Observable<NotificationCountEntity>> observables =
        new ArrayList<Observable<NotificationCountEntity>>(types.length);
    // One stream per enum constant, so a new NotificationType gets a counter stream without
    // changes here; merge interleaves their values as they arrive.
    for (NotificationType type : types) {
      observables.add(observeNotificationCount(type));
    }

    Observable<NotificationCountEntity> merge = Observable.merge(observables);
    Intrinsics.checkNotNullExpressionValue(merge, "merge(NotificationType.v…es().map { observe(it) })");
    return merge;
  }

  public final Observable<NotificationCountEntity> observeNotificationCount(
      NotificationType type) {
    Observable<NotificationCountEntity> counts = prefManager.observeInt(type.name())
        .map(it -> observeNotificationCount$lambda$0(type, it));
    Intrinsics.checkNotNullExpressionValue(counts, "prefManager.observeInt(t…onCountEntity(type, it) }");
    return counts;
  }
}
