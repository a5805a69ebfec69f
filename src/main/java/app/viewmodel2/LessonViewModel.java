/*
 * Immutable list item for one lesson, holding six strings: number, subject name, room, rings,
 * group with teacher, and topic. All six are required non-null, including the number, which is
 * stored as text rather than an int. equals and hashCode compare every field, and toString prints
 * them in constructor order.
 */
package app.viewmodel2;

import app.appointment.DisplayableItem;

import kotlin.jvm.internal.Intrinsics;

public final class LessonViewModel implements DisplayableItem {
    public final String groupAndTeacher;
    public final String rings;
    public final String room;
    public final String subjectName;
    public final String subjectNumber;
    public final String subjectTopic;

    /**
     * Every argument is a String, so a caller can swap two of them without a compile error. The
     * order is number, name, room, rings, groupAndTeacher, topic.
     */
    public LessonViewModel(String subjectNumber2, String subjectName2, String room2, String rings2, String groupAndTeacher2, String subjectTopic2) {
        // The checks run in argument order and throw on the first null, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(subjectNumber2, "subjectNumber");
        Intrinsics.checkNotNullParameter(subjectName2, "subjectName");
        Intrinsics.checkNotNullParameter(room2, "room");
        Intrinsics.checkNotNullParameter(rings2, "rings");
        Intrinsics.checkNotNullParameter(groupAndTeacher2, "groupAndTeacher");
        Intrinsics.checkNotNullParameter(subjectTopic2, "subjectTopic");
        this.subjectNumber = subjectNumber2;
        this.subjectName = subjectName2;
        this.room = room2;
        this.rings = rings2;
        this.groupAndTeacher = groupAndTeacher2;
        this.subjectTopic = subjectTopic2;
    }

    public final String getSubjectNumber() {
        return this.subjectNumber;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final String getRoom() {
        return this.room;
    }

    public final String getRings() {
        return this.rings;
    }

    public final String getGroupAndTeacher() {
        return this.groupAndTeacher;
    }

    public final String getSubjectTopic() {
        return this.subjectTopic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonViewModel)) {
            return false;
        }
        LessonViewModel lessonViewModel = (LessonViewModel) obj;
        // Compares field by field and stops at the first difference, so two lessons that differ
        // only in topic are unequal.
        if (!Intrinsics.areEqual((Object) this.subjectNumber, (Object) lessonViewModel.subjectNumber) || !Intrinsics.areEqual((Object) this.subjectName, (Object) lessonViewModel.subjectName) || !Intrinsics.areEqual((Object) this.room, (Object) lessonViewModel.room) || !Intrinsics.areEqual((Object) this.rings, (Object) lessonViewModel.rings) || !Intrinsics.areEqual((Object) this.groupAndTeacher, (Object) lessonViewModel.groupAndTeacher) || !Intrinsics.areEqual((Object) this.subjectTopic, (Object) lessonViewModel.subjectTopic)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each hash into a running value multiplied by 31, with no null guards since no
        // field can be null. Worked example with all six fields "a": 97, 3104, 96321, 2986048,
        // 92567585, then 2869595232, which wraps to -1425372064 as an int.
        return (((((((((this.subjectNumber.hashCode() * 31) + this.subjectName.hashCode()) * 31) + this.room.hashCode()) * 31) + this.rings.hashCode()) * 31) + this.groupAndTeacher.hashCode()) * 31) + this.subjectTopic.hashCode();
    }

    @Override
    public String toString() {
        String str = this.subjectNumber;
        String str2 = this.subjectName;
        String str3 = this.room;
        String str4 = this.rings;
        String str5 = this.groupAndTeacher;
        String str6 = this.subjectTopic;
        return "LessonViewModel(subjectNumber=" + str + ", subjectName=" + str2 + ", room=" + str3 + ", rings=" + str4 + ", groupAndTeacher=" + str5 + ", subjectTopic=" + str6 + ")";
    }
}
