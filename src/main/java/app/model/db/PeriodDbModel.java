/*
 * Holds a named period for one student, with an optional full name, start and end dates, and a
 * list of weeks. name and studentId are required and final, and the other fields can be
 * reassigned. equals, hashCode and toString are value-based over all six fields, and the weeks are
 * compared element by element in order.
 */
package app.model.db;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodDbModel {
    public final String name;
    public Date end;
    public String fullName;
    public final String studentId;
    public Date start;
    public List<WeekDbModel> weeks;

    public PeriodDbModel(String name, String studentId, String fullName, Date start, Date end, List<WeekDbModel> weeks) {
        // A null name or studentId throws here. start and end are stored as given, with no
        // ordering check between them.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.name = name;
        this.studentId = studentId;
        this.fullName = fullName;
        this.start = start;
        this.end = end;
        this.weeks = weeks;
    }

    public final Date getEnd() {
        return this.end;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getName() {
        return this.name;
    }

    public final Date getStart() {
        return this.start;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    public final List<WeekDbModel> getWeeks() {
        return this.weeks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodDbModel)) {
            return false;
        }
        PeriodDbModel periodDbModel = (PeriodDbModel) obj;
        if (!Intrinsics.areEqual(this.name, periodDbModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentId, periodDbModel.studentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, periodDbModel.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, periodDbModel.start)) {
            return false;
        }
        // Dates compare by their millisecond value through Date.equals.
        if (!Intrinsics.areEqual(this.end, periodDbModel.end)) {
            return false;
        }
        // Two periods with the same weeks in a different order are unequal, because List.equals
        // compares position by position.
        return Intrinsics.areEqual(this.weeks, periodDbModel.weeks);
    }

    @Override
    public int hashCode() {
        // name and studentId are hashed without null checks, relying on the constructor's checks.
        int baseHash = ((this.name.hashCode() * 31) + this.studentId.hashCode()) * 31;
        String fullName = this.fullName;
        // This stays 0 when weeks is null. An empty list adds 1 instead, so a null weeks list and
        // an empty one hash differently.
        int weeksHash = 0;
        int fullNameHash = (baseHash + (fullName == null ? 0 : fullName.hashCode())) * 31;
        Date start = this.start;
        int startHash = (fullNameHash + (start == null ? 0 : start.hashCode())) * 31;
        Date end = this.end;
        int endHash = (startHash + (end == null ? 0 : end.hashCode())) * 31;
        List<WeekDbModel> weeks = this.weeks;
        if (weeks != null) {
            weeksHash = weeks.hashCode();
        }
        return endHash + weeksHash;
    }

    @Override
    public String toString() {
        return "PeriodDbModel(name=" + this.name + ", studentId=" + this.studentId + ", fullName=" + this.fullName + ", start=" + this.start + ", end=" + this.end + ", weeks=" + this.weeks + ")";
    }
}
