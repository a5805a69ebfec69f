/*
 * Holds a week's title, start and end strings as Gson reads them; they cannot change after
 * construction. The no-argument constructor passes mask 7 so all three are null. equals and
 * hashCode use title, start and end, in that order.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Week {

    /**
     * Kept as received; nothing here parses it as a date or checks it against start.
     */
    @SerializedName("end")
    private final String end;

    @SerializedName("start")
    private final String start;

    @SerializedName("title")
    private final String title;

    public Week() {
        // 7 is binary 111, one bit per field, so every field is null.
        this(null, null, null, 7, null);
    }

    public Week(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    // Each set bit of mask replaces the matching argument with null.
    public Week(String title, String start, String end, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps title and start and nulls end.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : start, (mask & 4) != 0 ? null : end);
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Week)) {
            return false;
        }
        Week week = (Week)obj;
        if (!Intrinsics.areEqual(this.title, week.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, week.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, week.end)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        // With only title set to "a" (hash 97), this yields 97 * 31 * 31 = 93217. With every field
        // null, it yields 0.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        String start = this.start;
        result = (result + (start == null ? 0 : start.hashCode())) * 31;
        String end = this.end;
        return result + (end != null ? end.hashCode() : 0);
    }

    public String toString() {
        // Prints under the name WeekNwModel rather than the class name.
        return "WeekNwModel(title=" + this.title + ", start=" + this.start + ", end=" + this.end + ')';
    }
}
