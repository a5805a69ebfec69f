/*
 * Notification state with synchronous writers and RxJava readers. addNotification and the two
 * count methods return nothing, while the two observe methods emit notification entities and count
 * entities over time.
 */
package app.remote;

import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;

import io.reactivex.Observable;

public interface ScheduleApi {
  void addNotification(NotificationEntity notification);

  void setNotificationCount(NotificationType type, int notificationCount);

  void decrementNotificationCount(NotificationType type);

  Observable<NotificationEntity> observeNotifications();

  Observable<NotificationCountEntity> observeNotificationCounts();
}
