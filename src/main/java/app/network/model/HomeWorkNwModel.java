/*
 * Gson holder of one homework's id and text. Both may be null, and equals, hashCode and toString
 * treat them as a pair.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * One homework of a lesson; files point at it through FileModel.getToHomeworkId().
 */
public final class HomeWorkNwModel {

    /**
     * Held as a String, whereas FileModel.getToHomeworkId() returns an Integer, so the two values
     * do not compare directly.
     */
    @SerializedName("id")
    private final String id;

    @SerializedName("value")
    private final String value;

    public HomeWorkNwModel(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public final String getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeWorkNwModel)) {
            return false;
        }
        HomeWorkNwModel other = (HomeWorkNwModel) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.value, other.value);
    }

    public int hashCode() {
        // A null field counts as 0. With id null and a value whose hash is v, the result is 0*31 +
        // v = v.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return result + (this.value == null ? 0 : this.value.hashCode());
    }

    public String toString() {
        return "HomeWorkNwModel(id=" + this.id + ", value=" + this.value + ')';
    }
}
