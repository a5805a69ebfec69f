/*
 * Represents one day of a schedule: a required date, an optional day name, and required lists of
 * lessons and extra lessons. Both lists are kept as passed and compared element by element.
 * Equality therefore depends on lesson order as well as content.
 */
package app.diary.entity;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEntity {
    public final Date dayDate;
    public final String dayName;
    public final List<ExtraLessonEntity> extraLessons;
    public final List<LessonEntity> lessons;

    /**
     * The dayDate argument and both lists must be non-null, though empty lists are accepted;
     * dayName may be null.
     */
    public ScheduleEntity(Date dayDate, String dayName, List<LessonEntity> lessons, List<ExtraLessonEntity> extraLessons) {
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");
        Intrinsics.checkNotNullParameter(lessons, "lessons");
        Intrinsics.checkNotNullParameter(extraLessons, "extraLessons");
        this.dayDate = dayDate;
        this.dayName = dayName;
        this.lessons = lessons;
        this.extraLessons = extraLessons;
    }

    public final Date getDayDate() {
        return this.dayDate;
    }

    public final List<LessonEntity> getLessons() {
        return this.lessons;
    }

    public final List<ExtraLessonEntity> getExtraLessons() {
        return this.extraLessons;
    }

    public final String getDayName() {
        return this.dayName;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScheduleEntity)) {
            return false;
        }
        ScheduleEntity scheduleEntity = (ScheduleEntity) object;
        if (!Intrinsics.areEqual(this.dayDate, scheduleEntity.dayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayName, scheduleEntity.dayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessons, scheduleEntity.lessons)) {
            return false;
        }
        return Intrinsics.areEqual(this.extraLessons, scheduleEntity.extraLessons);
    }

    /**
     * Only dayName needs a null guard, since the constructor rejects null for the other three
     * fields. With a null dayName the result is (dayDate.hashCode() * 31 * 31 +
     * lessons.hashCode()) * 31 + extraLessons.hashCode().
     */
    public int hashCode() {
        int iHashCode = this.dayDate.hashCode() * 31;
        String dayName = this.dayName;
        return ((((iHashCode + (dayName == null ? 0 : dayName.hashCode())) * 31) + this.lessons.hashCode()) * 31) + this.extraLessons.hashCode();
    }

    public String toString() {
        return "ScheduleEntity(dayDate=" + this.dayDate + ", dayName=" + this.dayName + ", lessons=" + this.lessons + ", extraLessons=" + this.extraLessons + ")";
    }
}
