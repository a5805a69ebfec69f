/*
 * Describes one diary day: its date, day name, an alert text, a holiday name and the ordered
 * lessons of that day. Every field is checked non-null at construction, so missing text cannot be
 * represented by null. Equality and hashing cover all five fields. The lesson list is compared
 * element by element, in order, through DiaryLessonEntity's own equals, so two days match only
 * when their lessons match in the same sequence.
 */
package app.diary.entity;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiaryEntity {

    @NotNull
    public final Date dayDate;

    @NotNull
    public final String dayName;

    @NotNull
    public final String alert;

    @NotNull
    public final String holidayName;

    @NotNull
    public final List<DiaryLessonEntity> lessons;

    /**
     * The Date and List arguments are stored as given without copying. Later changes made through
     * the caller's references show up here and shift the results of equals and hashCode.
     */
    public DiaryEntity(@NotNull Date dayDate, @NotNull String dayName, @NotNull String alert, @NotNull String holidayName, @NotNull List<DiaryLessonEntity> lessons) {
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");
        Intrinsics.checkNotNullParameter(dayName, "dayName");
        Intrinsics.checkNotNullParameter(alert, "alert");
        Intrinsics.checkNotNullParameter(holidayName, "holidayName");
        Intrinsics.checkNotNullParameter(lessons, "lessons");
        this.dayDate = dayDate;
        this.dayName = dayName;
        this.alert = alert;
        this.holidayName = holidayName;
        this.lessons = lessons;
    }

    @NotNull
    public final String getAlert() {
        return this.alert;
    }

    @NotNull
    public final Date getDayDate() {
        return this.dayDate;
    }

    @NotNull
    public final String getDayName() {
        return this.dayName;
    }

    @NotNull
    public final String getHolidayName() {
        return this.holidayName;
    }

    @NotNull
    public final List<DiaryLessonEntity> getLessons() {
        return this.lessons;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryEntity)) {
            return false;
        }
        DiaryEntity diaryEntity = (DiaryEntity) obj;
        // Date equality compares millisecond timestamps, so two dates on the same calendar day but
        // at different times are not equal.
        if (!Intrinsics.areEqual(this.dayDate, diaryEntity.dayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayName, diaryEntity.dayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alert, diaryEntity.alert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holidayName, diaryEntity.holidayName)) {
            return false;
        }
        return Intrinsics.areEqual(this.lessons, diaryEntity.lessons);
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Reordering the terms would
        // change every hash value.
        return (((((((this.dayDate.hashCode() * 31) + this.dayName.hashCode()) * 31) + this.alert.hashCode()) * 31) + this.holidayName.hashCode()) * 31) + this.lessons.hashCode();
    }

    @NotNull
    public String toString() {
        return "DiaryEntity(dayDate=" + this.dayDate + ", dayName=" + this.dayName + ", alert=" + this.alert + ", holidayName=" + this.holidayName + ", lessons=" + this.lessons + ")";
    }
}
