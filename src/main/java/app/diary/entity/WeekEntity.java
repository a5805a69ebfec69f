/*
 * Describes a week as an optional name, required start and end dates, and a required period name.
 * equals and hashCode cover all four fields. No ordering between start and end is enforced here.
 */
package app.diary.entity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeekEntity {

    @Nullable
    public final String name;

    @NotNull
    public final Date start;

    @NotNull
    public final Date end;

    @NotNull
    public final String periodName;

    /**
     * name is left unchecked because it may be null. start, end and periodName are checked in that
     * order before any field is assigned.
     */
    public WeekEntity(@Nullable String name, @NotNull Date start, @NotNull Date end, @NotNull String periodName) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        this.name = name;
        this.start = start;
        this.end = end;
        this.periodName = periodName;
    }

    @NotNull
    public final Date getEnd() {
        return this.end;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPeriodName() {
        return this.periodName;
    }

    @NotNull
    public final Date getStart() {
        return this.start;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekEntity)) {
            return false;
        }
        WeekEntity weekEntity = (WeekEntity) obj;
        if (!Intrinsics.areEqual(this.name, weekEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, weekEntity.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, weekEntity.end)) {
            return false;
        }
        return Intrinsics.areEqual(this.periodName, weekEntity.periodName);
    }

    public int hashCode() {
        String name = this.name;
        // A null name contributes 0, so the hash of a week without a name depends only on the two
        // dates' millisecond values and on the period name.
        return ((((((name == null ? 0 : name.hashCode()) * 31) + this.start.hashCode()) * 31) + this.end.hashCode()) * 31) + this.periodName.hashCode();
    }

    @NotNull
    public String toString() {
        return "WeekEntity(name=" + this.name + ", start=" + this.start + ", end=" + this.end + ", periodName=" + this.periodName + ")";
    }
}
