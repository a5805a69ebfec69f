/*
 * Gson holder pairing one student's id with that student's periods. Both fields may be null, and
 * equality, hashing and the text form read both of them.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One student's periods; "name" carries the student's id.
 */
public final class StudentPeriodsModel {

    /**
     * Although the JSON key is name, the value is an id, so it serves as a lookup key rather than
     * text to display.
     */
    @SerializedName("name")
    private final String studentName;

    @SerializedName("periods")
    private final List<PeriodNwModel> periods;

    public StudentPeriodsModel(String studentName, List<PeriodNwModel> periods) {
        this.studentName = studentName;
        this.periods = periods;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    public final List<PeriodNwModel> getPeriods() {
        return this.periods;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentPeriodsModel)) {
            return false;
        }
        StudentPeriodsModel other = (StudentPeriodsModel) obj;
        return Intrinsics.areEqual(this.studentName, other.studentName) && Intrinsics.areEqual(this.periods, other.periods);
    }

    public int hashCode() {
        // With a studentName whose hash is s and a null period list, the result is s*31 + 0.
        int result = (this.studentName == null ? 0 : this.studentName.hashCode()) * 31;
        return result + (this.periods == null ? 0 : this.periods.hashCode());
    }

    public String toString() {
        return "StudentPeriodsNwModel(studentName=" + this.studentName + ", periods=" + this.periods + ')';
    }
}
