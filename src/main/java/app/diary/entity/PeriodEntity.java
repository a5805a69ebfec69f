/*
 * Describes a named period with a user id, an optional full name, optional start and end dates,
 * and a list of weeks. Only name and userId are required; the other four may be null. Equality and
 * hashing cover all six fields. So two periods match only if their week lists are equal element by
 * element and in order.
 */
package app.diary.entity;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodEntity {
    public final Date end;
    public final String fullName;
    public final String name;
    public final Date start;
    public final String userId;
    /**
     * Kept exactly as passed, so equality and hash follow the list's own equals and hashCode,
     * which compare WeekEntity elements in order.
     */
    public final List<WeekEntity> weeks;

    /**
     * The name and userId arguments are checked for null before any field is set; the remaining
     * four are stored without checks.
     */
    public PeriodEntity(String name, String userId, String fullName, Date start, Date end, List<WeekEntity> weeks) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.name = name;
        this.userId = userId;
        this.fullName = fullName;
        this.start = start;
        this.end = end;
        this.weeks = weeks;
    }

    public final String getName() {
        return this.name;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final Date getStart() {
        return this.start;
    }

    public final Date getEnd() {
        return this.end;
    }

    public final List<WeekEntity> getWeeks() {
        return this.weeks;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PeriodEntity)) {
            return false;
        }
        PeriodEntity periodEntity = (PeriodEntity) object;
        if (!Intrinsics.areEqual(this.name, periodEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, periodEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, periodEntity.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, periodEntity.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, periodEntity.end)) {
            return false;
        }
        return Intrinsics.areEqual(this.weeks, periodEntity.weeks);
    }

    /**
     * The name and userId fields hash without null guards because the constructor forbids null
     * there, while the nullable fields count as 0. A period with only name and userId set
     * therefore hashes to (name.hashCode() * 31 + userId.hashCode()) multiplied by 31 four more
     * times.
     */
    public int hashCode() {
        int iHashCode = ((this.name.hashCode() * 31) + this.userId.hashCode()) * 31;
        String fullName = this.fullName;
        int iHashCode2 = (iHashCode + (fullName == null ? 0 : fullName.hashCode())) * 31;
        Date start = this.start;
        int iHashCode3 = (iHashCode2 + (start == null ? 0 : start.hashCode())) * 31;
        Date end = this.end;
        int iHashCode4 = (iHashCode3 + (end == null ? 0 : end.hashCode())) * 31;
        List<WeekEntity> weeks = this.weeks;
        return iHashCode4 + (weeks != null ? weeks.hashCode() : 0);
    }

    public String toString() {
        return "PeriodEntity(name=" + this.name + ", userId=" + this.userId + ", fullName=" + this.fullName + ", start=" + this.start + ", end=" + this.end + ", weeks=" + this.weeks + ")";
    }
}
