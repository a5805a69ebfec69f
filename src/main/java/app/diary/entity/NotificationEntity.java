/*
 * Holds one notification as an immutable triple of type, id and text, none of which may be null.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {
    public final String id;
    public final String text;
    public final NotificationType type;

    /**
     * All three arguments are checked for null before any assignment, so a null argument throws
     * and no instance is returned.
     */
    public NotificationEntity(NotificationType type, String id, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.type = type;
        this.id = id;
        this.text = text;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final NotificationType getType() {
        return this.type;
    }

    /**
     * The type is compared with ==, which is enough for enum constants, while id and text are
     * compared by value.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity notificationEntity = (NotificationEntity) object;
        if (this.type != notificationEntity.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, notificationEntity.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, notificationEntity.text);
    }

    /**
     * No null guards are needed here because the constructor rejects nulls; being built on an enum
     * hash, the result can vary between runs.
     */
    public int hashCode() {
        return (((this.type.hashCode() * 31) + this.id.hashCode()) * 31) + this.text.hashCode();
    }

    public String toString() {
        return "NotificationEntity(type=" + this.type + ", id=" + this.id + ", text=" + this.text + ")";
    }
}
