/*
 * Describes one lesson in a diary day: homework entries, marks, name, number, optional start and
 * end times, optional topic, and an int sort index. The two lists, the name and the number are
 * checked non-null at construction, while the times and topic may be null. equals compares all
 * eight fields and hashCode folds them in the same order, counting a null time or topic as 0.
 * DiaryEntity holds these objects in its lessons list, so a lesson's equality also decides
 * equality of the day that contains it.
 */
package app.diary.entity;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import grades.Mark;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiaryLessonEntity {

    @NotNull
    public final List<DiaryHomeworkEntity> homework;

    @NotNull
    public final List<Mark> marks;

    @NotNull
    public final String name;

    /**
     * num is a String, so comparison and hashing are textual: "1" and "01" are different lesson
     * numbers.
     */
    @NotNull
    public final String num;

    @Nullable
    public final Date startTime;

    @Nullable
    public final Date endTime;

    @Nullable
    public final String topic;

    /**
     * This is the only non-final field, and both equals and hashCode read it. Reassigning it
     * changes this lesson's hash and the hash of any DiaryEntity whose list holds the lesson.
     */
    public int sortIndex;

    public DiaryLessonEntity(@NotNull List<DiaryHomeworkEntity> homework, @NotNull List<Mark> marks, @NotNull String name, @NotNull String num, @Nullable Date startTime, @Nullable Date endTime, @Nullable String topic, int sortIndex) {
        Intrinsics.checkNotNullParameter(homework, "homework");
        Intrinsics.checkNotNullParameter(marks, "marks");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(num, "num");
        this.homework = homework;
        this.marks = marks;
        this.name = name;
        this.num = num;
        this.startTime = startTime;
        this.endTime = endTime;
        this.topic = topic;
        this.sortIndex = sortIndex;
    }

    @Nullable
    public final Date getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final List<DiaryHomeworkEntity> getHomework() {
        return this.homework;
    }

    @NotNull
    public final List<Mark> getMarks() {
        return this.marks;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getNum() {
        return this.num;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    @Nullable
    public final Date getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getTopic() {
        return this.topic;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryLessonEntity)) {
            return false;
        }
        DiaryLessonEntity diaryLessonEntity = (DiaryLessonEntity) obj;
        if (!Intrinsics.areEqual(this.homework, diaryLessonEntity.homework)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marks, diaryLessonEntity.marks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, diaryLessonEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, diaryLessonEntity.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, diaryLessonEntity.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, diaryLessonEntity.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, diaryLessonEntity.topic)) {
            return false;
        }
        return this.sortIndex == diaryLessonEntity.sortIndex;
    }

    public int hashCode() {
        // Each nullable field adds 0 when it is null. Example: two lessons that differ only in
        // topic, one null and one "", hash the same because "".hashCode() is 0, yet equals reports
        // them unequal.
        int startTimeHash = ((((((((this.homework.hashCode() * 31) + this.marks.hashCode()) * 31) + this.name.hashCode()) * 31) + this.num.hashCode()) * 31) + (this.startTime == null ? 0 : this.startTime.hashCode())) * 31;
        Date endTime = this.endTime;
        int endTimeHash = (startTimeHash + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String topic = this.topic;
        // sortIndex is added last with no null check because it is a primitive int.
        return ((endTimeHash + (topic != null ? topic.hashCode() : 0)) * 31) + this.sortIndex;
    }

    @NotNull
    public String toString() {
        return "DiaryLessonEntity(homework=" + this.homework + ", marks=" + this.marks + ", name=" + this.name + ", num=" + this.num + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" + this.sortIndex + ")";
    }
}
