/*
 * Holds one school entry that Gson reads from or writes to JSON, with each field bound to a fixed
 * JSON key and any field allowed to be null. It compares, hashes and prints by all three values,
 * as a Kotlin data class does.
 */
package app.schools;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolsNwModel {
    @SerializedName("domain")
    private final String domain;
    @SerializedName("name")
    private final String name;
    @SerializedName("region")
    private final String region;

    public SchoolsNwModel() {
        // The mask 7 sets bits 1, 2 and 4, so all three fields become null; Gson can also use this
        // no-argument constructor when it builds an instance.
        this(null, null, null, 7, null);
    }

    public SchoolsNwModel(String domain, String name, String region) {
        this.domain = domain;
        this.name = name;
        this.region = region;
    }

    // Default-arguments constructor: each set bit of the mask replaces that argument with null.
    public SchoolsNwModel(String str, String str2, String str3, int i, DefaultConstructorMarker marker) {
        // For example, a mask of 2 keeps the domain and the region but sets the name to null; the
        // marker argument is unused.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRegion() {
        return this.region;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first; otherwise the other instance must match on all three fields,
        // where two nulls count as equal.
        if (this != other) {
            if (!(other instanceof SchoolsNwModel)) {
                return false;
            }
            SchoolsNwModel schoolsNwModel = (SchoolsNwModel) other;
            if (!Intrinsics.areEqual(this.domain, schoolsNwModel.domain) || !Intrinsics.areEqual(this.name, schoolsNwModel.name) || !Intrinsics.areEqual(this.region, schoolsNwModel.region)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.domain;
        int i = 0;
        // Field hashes combine as (domain * 31 + name) * 31 + region, with a null field counting
        // as 0, so three nulls hash to 0 and equal objects hash alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.region;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "SchoolsNwModel(domain=" + this.domain + ", name=" + this.name + ", region=" + this.region + ")";
    }
}
