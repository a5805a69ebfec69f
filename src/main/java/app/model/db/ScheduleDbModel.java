/*
 * Holds one day's schedule for a student: the day's date as text, the day's name, the regular
 * lessons and the extra lessons. dayDate and studentId are required and final, while the other
 * fields may be null and can be reassigned. equals, hashCode and toString are value-based over all
 * five fields. Lessons are compared through LessonDbModel.equals inside List.equals, so their
 * order matters.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDbModel {
    /**
     * The day's date is kept as text, so two schedules for the same day are equal only if the
     * strings match exactly.
     */
    public final String dayDate;
    public String dayName;
    public List<ExtraLessonDbModel> extraLessons;
    public List<LessonDbModel> lessons;
    public final String studentId;

    public ScheduleDbModel(String dayDate, String studentId, String dayName, List<LessonDbModel> lessons, List<ExtraLessonDbModel> extraLessons) {
        // A null dayDate or studentId throws here, before any field is set.
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.dayDate = dayDate;
        this.studentId = studentId;
        this.dayName = dayName;
        this.lessons = lessons;
        this.extraLessons = extraLessons;
    }

    public final String getDayDate() {
        return this.dayDate;
    }

    public final String getDayName() {
        return this.dayName;
    }

    public final List<ExtraLessonDbModel> getExtraLessons() {
        return this.extraLessons;
    }

    public final List<LessonDbModel> getLessons() {
        return this.lessons;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleDbModel)) {
            return false;
        }
        ScheduleDbModel scheduleDbModel = (ScheduleDbModel) obj;
        if (!Intrinsics.areEqual(this.dayDate, scheduleDbModel.dayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentId, scheduleDbModel.studentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayName, scheduleDbModel.dayName)) {
            return false;
        }
        // Regular and extra lessons are checked separately. A lesson moved from one list to the
        // other makes the schedules unequal.
        if (!Intrinsics.areEqual(this.lessons, scheduleDbModel.lessons)) {
            return false;
        }
        return Intrinsics.areEqual(this.extraLessons, scheduleDbModel.extraLessons);
    }

    @Override
    public int hashCode() {
        // The required fields are hashed without null checks. dayName, lessons and extraLessons
        // follow in that order, and each null adds 0.
        int baseHash = ((this.dayDate.hashCode() * 31) + this.studentId.hashCode()) * 31;
        String dayName = this.dayName;
        int extraLessonsHash = 0;
        int dayNameHash = (baseHash + (dayName == null ? 0 : dayName.hashCode())) * 31;
        List<LessonDbModel> lessons = this.lessons;
        int lessonsHash = (dayNameHash + (lessons == null ? 0 : lessons.hashCode())) * 31;
        List<ExtraLessonDbModel> extraLessons = this.extraLessons;
        if (extraLessons != null) {
            extraLessonsHash = extraLessons.hashCode();
        }
        // extraLessons is added last with no final multiply by 31.
        return lessonsHash + extraLessonsHash;
    }

    @Override
    public String toString() {
        return "ScheduleDbModel(dayDate=" + this.dayDate + ", studentId=" + this.studentId + ", dayName=" + this.dayName + ", lessons=" + this.lessons + ", extraLessons=" + this.extraLessons + ")";
    }
}
