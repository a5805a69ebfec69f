/*
 * Wraps the map that Gson reads from the "days" key, which maps string keys to Diary objects.
 * Instances compare and hash by that map's contents, and the map is null when the key is missing.
 */
package app.network.model;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryDays {

    @SerializedName("days")
    private final HashMap<String, Diary> days;

    public DiaryDays() {
        // Mask 1 nulls the only argument, giving an instance with no days map.
        this(null, 1, null);
    }

    public DiaryDays(HashMap<String, Diary> days) {
        this.days = days;
    }

    // Each set bit of mask replaces the matching argument with null.
    public DiaryDays(HashMap<String, Diary> days, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : days);
    }

    /**
     * Returns the live map rather than a copy. It may be null when the payload had no "days" key.
     */
    public final HashMap<String, Diary> getDays() {
        return this.days;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryDays)) {
            return false;
        }
        DiaryDays other = (DiaryDays)obj;
        // Equal only when both maps are null, or when they hold equal Diary values under the same
        // keys. Entry order plays no part.
        if (!Intrinsics.areEqual(this.days, other.days)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        HashMap<String, Diary> days = this.days;
        return days == null ? 0 : days.hashCode();
    }

    public String toString() {
        return "DiaryDaysNwModel(days=" + this.days + ')';
    }
}
