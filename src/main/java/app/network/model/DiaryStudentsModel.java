/*
 * Gson target for the diary answer. The students object is read into a map from student id to that
 * student's days, and equality and hashing follow that map alone.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The getdiary result: each student's days keyed by the student's id.
 */
public final class DiaryStudentsModel {

    /**
     * Null when the answer has no students key. getStudents then returns null, and hashCode counts
     * it as 0.
     */
    @SerializedName("students")
    private final HashMap<String, DiaryDays> students;

    public DiaryStudentsModel(HashMap<String, DiaryDays> students) {
        this.students = students;
    }

    public final HashMap<String, DiaryDays> getStudents() {
        return this.students;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryStudentsModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.students, ((DiaryStudentsModel) obj).students);
    }

    public int hashCode() {
        HashMap<String, DiaryDays> students = this.students;
        return students == null ? 0 : students.hashCode();
    }

    public String toString() {
        return "DiaryStudentsNwModel(students=" + this.students + ')';
    }
}
