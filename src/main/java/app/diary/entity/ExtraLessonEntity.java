/*
 * Describes an extra lesson: name, group and its short form, start and end times, teacher,
 * description and a registration id, plus flags for whether registration is open and whether the
 * student is registered, and a sort index. Every reference field is nullable and none is checked,
 * so any of them may be absent. The class implements SortIndexed by returning the stored index.
 * equals, hashCode and toString read the index through getSortIndex() but read every other field
 * directly. Equality compares field by field in declaration order, using null-safe comparison for
 * references.
 */
package app.diary.entity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExtraLessonEntity implements SortIndexed {

    @Nullable
    public final String name;

    @Nullable
    public final String group;

    @Nullable
    public final String groupShort;

    @Nullable
    public final Date startTime;

    @Nullable
    public final Date endTime;

    @Nullable
    public final String teacher;

    public final boolean isRegisterOpen;

    @Nullable
    public final String description;

    @Nullable
    public final String registerId;

    public final boolean isStudentRegistered;

    /**
     * This index is final, unlike the one in DiaryLessonEntity. An instance's hash therefore stays
     * fixed after construction unless one of its Date objects is mutated through an outside
     * reference.
     */
    public final int sortIndex;

    public ExtraLessonEntity(@Nullable String name, @Nullable String group, @Nullable String groupShort, @Nullable Date startTime, @Nullable Date endTime, @Nullable String teacher, boolean isRegisterOpen, @Nullable String description, @Nullable String registerId, boolean isStudentRegistered, int sortIndex) {
        this.name = name;
        this.group = group;
        this.groupShort = groupShort;
        this.startTime = startTime;
        this.endTime = endTime;
        this.teacher = teacher;
        this.isRegisterOpen = isRegisterOpen;
        this.description = description;
        this.registerId = registerId;
        this.isStudentRegistered = isStudentRegistered;
        this.sortIndex = sortIndex;
    }

    /**
     * Overrides the supertype's getSortIndex. Because the class is final, this is always the value
     * that equals and hashCode see.
     */
    @Override
    public int getSortIndex() {
        return this.sortIndex;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final Date getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getRegisterId() {
        return this.registerId;
    }

    @Nullable
    public final Date getStartTime() {
        return this.startTime;
    }

    public final boolean isRegisterOpen() {
        return this.isRegisterOpen;
    }

    public final boolean isStudentRegistered() {
        return this.isStudentRegistered;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraLessonEntity)) {
            return false;
        }
        ExtraLessonEntity extraLessonEntity = (ExtraLessonEntity) obj;
        if (!Intrinsics.areEqual(this.name, extraLessonEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, extraLessonEntity.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupShort, extraLessonEntity.groupShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, extraLessonEntity.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, extraLessonEntity.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teacher, extraLessonEntity.teacher)) {
            return false;
        }
        // The boolean flags are compared directly. equals returns at the first field that differs,
        // so a mismatch in name returns before any later field is read.
        if (this.isRegisterOpen != extraLessonEntity.isRegisterOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, extraLessonEntity.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerId, extraLessonEntity.registerId)) {
            return false;
        }
        if (this.isStudentRegistered != extraLessonEntity.isStudentRegistered) {
            return false;
        }
        return getSortIndex() == extraLessonEntity.getSortIndex();
    }

    public int hashCode() {
        String name = this.name;
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        String group = this.group;
        int groupHash = (nameHash + (group == null ? 0 : group.hashCode())) * 31;
        String groupShort = this.groupShort;
        int groupShortHash = (groupHash + (groupShort == null ? 0 : groupShort.hashCode())) * 31;
        Date startTime = this.startTime;
        int startTimeHash = (groupShortHash + (startTime == null ? 0 : startTime.hashCode())) * 31;
        Date endTime = this.endTime;
        int endTimeHash = (startTimeHash + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String teacher = this.teacher;
        int teacherHash = (endTimeHash + (teacher == null ? 0 : teacher.hashCode())) * 31;
        boolean isRegisterOpen = this.isRegisterOpen;
        // A boolean flag adds 1 for true and 0 for false before the next multiplication by 31.
        int registerOpenBit = isRegisterOpen ? 1 : 0;
        int registerOpenHash = (teacherHash + registerOpenBit) * 31;
        String description = this.description;
        int descriptionHash = (registerOpenHash + (description == null ? 0 : description.hashCode())) * 31;
        String registerId = this.registerId;
        int registerIdHash = (descriptionHash + (registerId != null ? registerId.hashCode() : 0)) * 31;
        boolean isStudentRegistered = this.isStudentRegistered;
        // Example: with every reference field null and both flags false, every intermediate value
        // stays 0, so the hash equals the sort index itself, for instance 5 when sortIndex is 5.
        return ((registerIdHash + (isStudentRegistered ? 1 : 0)) * 31) + getSortIndex();
    }

    @NotNull
    public String toString() {
        return "ExtraLessonEntity(name=" + this.name + ", group=" + this.group + ", groupShort=" + this.groupShort + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", teacher=" + this.teacher + ", isRegisterOpen=" + this.isRegisterOpen + ", description=" + this.description + ", registerId=" + this.registerId + ", isStudentRegistered=" + this.isStudentRegistered + ", sortIndex=" + getSortIndex() + ")";
    }
}
