/*
 * Gson holder for one study period with five nullable fields: two names, the start and end
 * strings, and an optional week list. Nothing here parses or checks the dates; they stay text, so
 * any date arithmetic must convert them first. equals, hashCode and toString cover all five
 * fields. Because the week list takes part in equality, the same period sent once with weeks and
 * once without compares unequal.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A study period as the server sends it: start and end as "yyyyMMdd" strings and, when asked for,
 * its weeks.
 */
public final class PeriodNwModel {

    @SerializedName("name")
    private final String name;

    @SerializedName("fullname")
    private final String fullName;

    /**
     * As fixed-width "yyyyMMdd" text, two well-formed values sort in date order under plain string
     * comparison.
     */
    @SerializedName("start")
    private final String start;

    @SerializedName("end")
    private final String end;

    /**
     * Left null when the answer has no weeks key, rather than an empty list.
     */
    @SerializedName("weeks")
    private final List<Week> weeks;

    public PeriodNwModel(String name, String fullName, String start, String end, List<Week> weeks) {
        this.name = name;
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

    public final String getStart() {
        return this.start;
    }

    public final String getEnd() {
        return this.end;
    }

    public final List<Week> getWeeks() {
        return this.weeks;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodNwModel)) {
            return false;
        }
        PeriodNwModel other = (PeriodNwModel) obj;
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.fullName, other.fullName)
                && Intrinsics.areEqual(this.start, other.start) && Intrinsics.areEqual(this.end, other.end)
                && Intrinsics.areEqual(this.weeks, other.weeks);
    }

    public int hashCode() {
        // The same fold with multiplier 31, each null field adding 0. An all-null period hashes to
        // 0, because every step multiplies or adds 0.
        int result = (this.name == null ? 0 : this.name.hashCode()) * 31;
        result = (result + (this.fullName == null ? 0 : this.fullName.hashCode())) * 31;
        result = (result + (this.start == null ? 0 : this.start.hashCode())) * 31;
        result = (result + (this.end == null ? 0 : this.end.hashCode())) * 31;
        return result + (this.weeks == null ? 0 : this.weeks.hashCode());
    }

    public String toString() {
        return "PeriodNwModel(name=" + this.name + ", fullName=" + this.fullName + ", start=" + this.start
                + ", end=" + this.end + ", weeks=" + this.weeks + ')';
    }
}
