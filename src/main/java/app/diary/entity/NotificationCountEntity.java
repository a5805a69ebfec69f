/*
 * Pairs a notification type with a count as an immutable value whose equality and hash depend on
 * both.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCountEntity {
    public final int count;
    public final NotificationType type;

    /**
     * A null type makes checkNotNullParameter throw before any field is set; any int count,
     * including zero or a negative value, is accepted.
     */
    public NotificationCountEntity(NotificationType type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationCountEntity)) {
            return false;
        }
        NotificationCountEntity notificationCountEntity = (NotificationCountEntity) object;
        if (this.type != notificationCountEntity.type) {
            return false;
        }
        return this.count == notificationCountEntity.count;
    }

    /**
     * An enum's hashCode is identity-based, so this value can differ between program runs even for
     * equal entities; a count of 0 leaves just type.hashCode() * 31.
     */
    public int hashCode() {
        return (this.type.hashCode() * 31) + this.count;
    }

    public String toString() {
        return "NotificationCountEntity(type=" + this.type + ", count=" + this.count + ")";
    }
}
