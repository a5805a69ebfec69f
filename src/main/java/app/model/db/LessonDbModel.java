/*
 * Holds one lesson row as a value object. Ten public fields are set once by the constructor and
 * exposed through read-only accessors, and equals, hashCode and toString work over all ten. Any
 * field may be null except sortIndex, which is a primitive int.
 */
package app.model.db;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class LessonDbModel {
    /**
     * The fields are public and not final, so they can change after construction. Changing one
     * while the object sits in a hash-based collection leaves the object stored under its old
     * hash.
     */
    public Date endTime;
    public String group;
    public String groupShort;
    public String name;
    public String num;
    public String room;
    public int sortIndex;
    public Date startTime;
    public String teacher;
    public String topic;

    public LessonDbModel(String name, String num, String room, String teacher, String groupShort, String group, Date startTime, Date endTime, String topic, int sortIndex) {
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

    /**
     * Returns the name field. The class has no getName, so this is the only accessor for name.
     */
    public final String getDescription() {
        return this.name;
    }

    public final Date getEndTime() {
        return this.endTime;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getGroupShort() {
        return this.groupShort;
    }

    public final String getNum() {
        return this.num;
    }

    public final String getRoom() {
        return this.room;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    public final Date getStartTime() {
        return this.startTime;
    }

    public final String getTeacher() {
        return this.teacher;
    }

    public final String getTopic() {
        return this.topic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonDbModel)) {
            return false;
        }
        LessonDbModel lessonDbModel = (LessonDbModel) obj;
        if (!Intrinsics.areEqual(this.name, lessonDbModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, lessonDbModel.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, lessonDbModel.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teacher, lessonDbModel.teacher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupShort, lessonDbModel.groupShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, lessonDbModel.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, lessonDbModel.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, lessonDbModel.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, lessonDbModel.topic)) {
            return false;
        }
        return this.sortIndex == lessonDbModel.sortIndex;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        String num = this.num;
        int numHash = (nameHash + (num == null ? 0 : num.hashCode())) * 31;
        String room = this.room;
        int roomHash = (numHash + (room == null ? 0 : room.hashCode())) * 31;
        String teacher = this.teacher;
        int teacherHash = (roomHash + (teacher == null ? 0 : teacher.hashCode())) * 31;
        String groupShort = this.groupShort;
        int groupShortHash = (teacherHash + (groupShort == null ? 0 : groupShort.hashCode())) * 31;
        String group = this.group;
        int groupHash = (groupShortHash + (group == null ? 0 : group.hashCode())) * 31;
        Date startTime = this.startTime;
        int startTimeHash = (groupHash + (startTime == null ? 0 : startTime.hashCode())) * 31;
        Date endTime = this.endTime;
        int endTimeHash = (startTimeHash + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String topic = this.topic;
        // sortIndex is added last without a further multiply. With every reference null and
        // sortIndex 4, the result is (0 * 31) + 4 = 4.
        return ((endTimeHash + (topic != null ? topic.hashCode() : 0)) * 31) + this.sortIndex;
    }

    @Override
    public String toString() {
        // Every field is printed, and a null field prints as "null".
        return "LessonDbModel(name=" + this.name + ", num=" + this.num + ", room=" + this.room + ", teacher=" + this.teacher + ", groupShort=" + this.groupShort + ", group=" + this.group + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" + this.sortIndex + ")";
    }
}
