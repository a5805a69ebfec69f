/*
 * Gson value holder for the "students" array of a response, with equals and hashCode computed from
 * that list alone.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The getperiods result: one entry per student with that student's periods.
 */
public final class StudentsPeriodsModel {

    @SerializedName("students")
    private final List<StudentPeriodsModel> students;

    public StudentsPeriodsModel(List<StudentPeriodsModel> students) {
        this.students = students;
    }

    public final List<StudentPeriodsModel> getStudents() {
        return this.students;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentsPeriodsModel)) {
            return false;
        }
        // areEqual counts two null lists as equal and otherwise calls List.equals, so the order
        // and each entry's equals decide the result.
        return Intrinsics.areEqual(this.students, ((StudentsPeriodsModel) obj).students);
    }

    public int hashCode() {
        List<StudentPeriodsModel> students = this.students;
        // A null list hashes to 0, which keeps hashCode in step with equals treating two null
        // lists as equal.
        return students == null ? 0 : students.hashCode();
    }

    public String toString() {
        return "StudentsPeriodsNwModel(students=" + this.students + ')';
    }
}
