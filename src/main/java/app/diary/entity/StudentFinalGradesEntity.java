/*
 * Pairs one student with a list of per-subject grade entries, and both are required. Equality
 * needs the same student and an element-wise equal list in the same order.
 */
package app.diary.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StudentFinalGradesEntity {
    public final StudentEntity student;
    public final List<SubjectGradesEntity> subjectGradesEntities;

    /**
     * Rejects a null student or a null list before assigning either; an empty list is accepted.
     */
    public StudentFinalGradesEntity(StudentEntity student, List<SubjectGradesEntity> subjectGradesEntities) {
        Intrinsics.checkNotNullParameter(student, "student");
        Intrinsics.checkNotNullParameter(subjectGradesEntities, "subjectGradesEntities");
        this.student = student;
        this.subjectGradesEntities = subjectGradesEntities;
    }

    public final StudentEntity getStudent() {
        return this.student;
    }

    public final List<SubjectGradesEntity> getSubjectGradesEntities() {
        return this.subjectGradesEntities;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudentFinalGradesEntity)) {
            return false;
        }
        StudentFinalGradesEntity studentFinalGradesEntity = (StudentFinalGradesEntity) object;
        if (!Intrinsics.areEqual(this.student, studentFinalGradesEntity.student)) {
            return false;
        }
        return Intrinsics.areEqual(this.subjectGradesEntities, studentFinalGradesEntity.subjectGradesEntities);
    }

    /**
     * No null guards are needed since both fields are checked on construction. Because the list is
     * stored as passed, its hash changes if that list's contents are modified later.
     */
    public int hashCode() {
        return (this.student.hashCode() * 31) + this.subjectGradesEntities.hashCode();
    }

    public String toString() {
        return "StudentFinalGradesEntity(student=" + this.student + ", subjectGradesEntities=" + this.subjectGradesEntities + ")";
    }
}
