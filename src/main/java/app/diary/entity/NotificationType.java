/*
 * Lists the kinds of notification carried by NotificationEntity and NotificationCountEntity.
 */
package app.diary.entity;

public enum NotificationType {
    MESSAGE, ANNOUNCEMENT, UPDATE, NAME_SECTION
}
