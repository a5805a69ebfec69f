/*
 * Describes one diary day as Gson reads it. It holds text fields (name, title, alert,
 * holiday_name), a map of regular lessons under "items" and a list of extra-day lessons under
 * "items_extday". DiaryDays holds these days keyed by string, and each lesson entry is a DiaryItem
 * or a DiaryExtraItem. The fields are final and set once in the constructor, but the getters hand
 * out the stored map and list themselves. equals and hashCode cover all six fields and compare the
 * collections deeply.
 */
package app.network.model;

import java.util.HashMap;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Diary {

    @SerializedName("alert")
    private final String alert;

    @SerializedName("holiday_name")
    private final String holidayName;

    /**
     * A JSON array of DiaryExtraItem. It stays null, not an empty list, when the key is missing.
     */
    @SerializedName("items_extday")
    private final List<DiaryExtraItem> extraLessons;

    /**
     * A JSON object whose property names become the map keys. A HashMap gives no defined iteration
     * order, but each DiaryItem carries its own sort value.
     */
    @SerializedName("items")
    private final HashMap<String, DiaryItem> lessons;

    @SerializedName("name")
    private final String name;

    @SerializedName("title")
    private final String title;

    public Diary() {
        // Mask 63 nulls all six arguments.
        this(null, null, null, null, null, null, 63, null);
    }

    public Diary(String name, String title, String alert, String holidayName, HashMap<String, DiaryItem> lessons, List<DiaryExtraItem> extraLessons) {
        this.name = name;
        this.title = title;
        this.alert = alert;
        this.holidayName = holidayName;
        this.lessons = lessons;
        this.extraLessons = extraLessons;
    }

    // Each set bit of mask replaces the matching argument with null.
    public Diary(String name, String title, String alert, String holidayName, HashMap lessons, List extraLessons, int mask, DefaultConstructorMarker marker) {
        // The raw HashMap and List parameters are passed straight to the typed constructor. Bit 16
        // nulls lessons and bit 32 nulls extraLessons.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : alert, (mask & 8) != 0 ? null : holidayName, (mask & 16) != 0 ? null : lessons, (mask & 32) != 0 ? null : extraLessons);
    }

    public final String getAlert() {
        return this.alert;
    }

    public final List<DiaryExtraItem> getExtraLessons() {
        return this.extraLessons;
    }

    public final String getHolidayName() {
        return this.holidayName;
    }

    /**
     * Returns the stored map itself, so a caller's changes show through this Diary and alter its
     * hashCode.
     */
    public final HashMap<String, DiaryItem> getLessons() {
        return this.lessons;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diary)) {
            return false;
        }
        Diary diary = (Diary)obj;
        if (!Intrinsics.areEqual(this.name, diary.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, diary.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alert, diary.alert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holidayName, diary.holidayName)) {
            return false;
        }
        // Map and list equality compare contents entry by entry, so this recurses into
        // DiaryItem.equals and DiaryExtraItem.equals.
        if (!Intrinsics.areEqual(this.lessons, diary.lessons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraLessons, diary.extraLessons)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String alert = this.alert;
        result = (result + (alert == null ? 0 : alert.hashCode())) * 31;
        String holidayName = this.holidayName;
        result = (result + (holidayName == null ? 0 : holidayName.hashCode())) * 31;
        HashMap<String, DiaryItem> lessons = this.lessons;
        // A map's hash is the sum of its entries' hashes, so it does not depend on iteration
        // order.
        result = (result + (lessons == null ? 0 : lessons.hashCode())) * 31;
        List<DiaryExtraItem> extraLessons = this.extraLessons;
        return result + (extraLessons != null ? extraLessons.hashCode() : 0);
    }

    public String toString() {
        return "DiaryNwModel(name=" + this.name + ", title=" + this.title + ", alert=" + this.alert + ", holidayName=" + this.holidayName + ", lessons=" + this.lessons + ", extraLessons=" + this.extraLessons + ')';
    }
}
