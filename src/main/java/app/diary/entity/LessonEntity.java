/*
 * Holds one lesson of a schedule as an immutable value: name, number, room, teacher, two group
 * labels, start and end times, topic, and an int sort index exposed through SortIndexed. The
 * constructor checks no argument for null, so every reference field may be null. The equals,
 * hashCode and toString methods all cover the same ten fields. As a result, two lessons that
 * differ only in topic or sortIndex are not equal.
 */
package app.diary.entity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class LessonEntity implements SortIndexed {
    public final String name;
    public final String num;
    public final String room;
    public final String teacher;
    public final String groupShort;
    public final String group;
    public final Date startTime;
    public final Date endTime;
    public final String topic;
    /**
     * Returned by getSortIndex as the ordering key, and also compared in equals and folded into
     * hashCode like every other field.
     */
    public final int sortIndex;

    @Override public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Stores each argument as given, with no null checks and no copies of the Date objects, so a
     * caller that later mutates a passed Date also changes this lesson's equality and hash.
     */
    public LessonEntity(String name, String num, String room, String teacher, String groupShort, String group, Date startTime, Date endTime, String topic, int sortIndex) {
        this.name = name;
        this.num = num;
        this.room = room;
        this.teacher = teacher;
        this.groupShort = groupShort;
        this.group = group;
        this.startTime = startTime;
        this.endTime = endTime;
        this.topic = topic;
        this.sortIndex = sortIndex;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNum() {
        return this.num;
    }

    public final String getRoom() {
        return this.room;
    }

    public final String getTeacher() {
        return this.teacher;
    }

    public final String getGroupShort() {
        return this.groupShort;
    }

    public final Date getStartTime() {
        return this.startTime;
    }

    public final Date getEndTime() {
        return this.endTime;
    }

    public final String getTopic() {
        return this.topic;
    }

    /**
     * Compares the nine reference fields with null-safe equality in declaration order and returns
     * false at the first mismatch; the int sortIndex is compared last with ==.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LessonEntity)) {
            return false;
        }
        LessonEntity lessonEntity = (LessonEntity) object;
        if (!Intrinsics.areEqual(this.name, lessonEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, lessonEntity.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, lessonEntity.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teacher, lessonEntity.teacher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupShort, lessonEntity.groupShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, lessonEntity.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, lessonEntity.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, lessonEntity.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, lessonEntity.topic)) {
            return false;
        }
        return this.sortIndex == lessonEntity.sortIndex;
    }

    /**
     * Folds the fields in the same order as equals using the multiply-by-31 scheme, counting a
     * null field as 0; for example, with every reference field null and sortIndex 5, each step
     * yields 0 and the final (0 + 0) * 31 + 5 gives 5.
     */
    public int hashCode() {
        String name = this.name;
        int iHashCode = (name == null ? 0 : name.hashCode()) * 31;
        String num = this.num;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String room = this.room;
        int iHashCode3 = (iHashCode2 + (room == null ? 0 : room.hashCode())) * 31;
        String teacher = this.teacher;
        int iHashCode4 = (iHashCode3 + (teacher == null ? 0 : teacher.hashCode())) * 31;
        String groupShort = this.groupShort;
        int iHashCode5 = (iHashCode4 + (groupShort == null ? 0 : groupShort.hashCode())) * 31;
        String group = this.group;
        int iHashCode6 = (iHashCode5 + (group == null ? 0 : group.hashCode())) * 31;
        Date startTime = this.startTime;
        int iHashCode7 = (iHashCode6 + (startTime == null ? 0 : startTime.hashCode())) * 31;
        Date endTime = this.endTime;
        int iHashCode8 = (iHashCode7 + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String topic = this.topic;
        return ((iHashCode8 + (topic != null ? topic.hashCode() : 0)) * 31) + getSortIndex();
    }

    /**
     * Null fields appear as the text "null", and sortIndex is read through getSortIndex rather
     * than the field.
     */
    public String toString() {
        return "LessonEntity(name=" + this.name + ", num=" + this.num + ", room=" + this.room + ", teacher=" + this.teacher + ", groupShort=" + this.groupShort + ", group=" + this.group + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" + getSortIndex() + ")";
    }
}
