/*
 * Holds one immutable row of targeting values: an integer row id and eight nullable strings, puid1
 * through puid7 and puid13, each with a getter. The masked constructor resolves a default for the
 * row id and delegates to the full constructor, which assigns every field. equals, hashCode and
 * toString all cover all nine fields, so two instances with the same row id and the same strings,
 * nulls included, are equal and hash alike.
 */
package app.model.db;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class TargetingDbModel {
    public final int rowId;
    public final String puid1;
    public final String puid13;

    public final int getRowId() {
        return this.rowId;
    }

    public final String getPuid1() {
        return this.puid1;
    }

    public TargetingDbModel(int rowId, String puid1, String puid2, String puid3, String puid4, String puid5, String puid6, String puid7, String puid13) {
        this.rowId = rowId;
        this.puid1 = puid1;
        this.puid2 = puid2;
        this.puid3 = puid3;
        this.puid4 = puid4;
        this.puid5 = puid5;
        this.puid6 = puid6;
        this.puid7 = puid7;
        this.puid13 = puid13;
    }

    public final String getPuid2() {
        return this.puid2;
    }

    public final String puid2;

    public final String getPuid3() {
        return this.puid3;
    }

    public final String puid3;

    public final String getPuid4() {
        return this.puid4;
    }

    public final String puid4;

    public final String getPuid5() {
        return this.puid5;
    }

    public final String puid5;

    public final String getPuid6() {
        return this.puid6;
    }

    public final String puid6;

    public final String getPuid7() {
        return this.puid7;
    }

    public final String puid7;

    public final String getPuid13() {
        return this.puid13;
    }

    // Bit 0 of the mask selects the default row id of 0.
    public TargetingDbModel(int rowId, String puid1, String puid2, String puid3, String puid4, String puid5, String puid6, String puid7, String puid13, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 is tested, so other mask bits have no effect and the marker argument is never
        // read. For example, rowId 7 with mask 1 gives a row id of 0, while mask 0 keeps 7.
        this((mask & 1) != 0 ? 0 : rowId, puid1, puid2, puid3, puid4, puid5, puid6, puid7, puid13);
    }

    @Override
    public String toString() {
        // The labels differ from the field names: the row id prints as id and each puid field has
        // a Concated suffix, so log text will not match the getter names.
        return "TargetingDbModel(id=" + this.rowId + ", puid1Concated=" + this.puid1 + ", puid2Concated=" + this.puid2 + ", puid3Concated=" + this.puid3 + ", puid4Concated=" + this.puid4 + ", puid5Concated=" + this.puid5 + ", puid6Concated=" + this.puid6 + ", puid7Concated=" + this.puid7 + ", puid13Concated=" + this.puid13 + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null string as 0.
        // With all strings null, the result is rowId times 31 to the eighth power in wrapping int
        // arithmetic.
        return (((((((this.rowId * 31 + (this.puid1 == null ? 0 : this.puid1.hashCode())) * 31 + (this.puid2 == null ? 0 : this.puid2.hashCode())) * 31 + (this.puid3 == null ? 0 : this.puid3.hashCode())) * 31 + (this.puid4 == null ? 0 : this.puid4.hashCode())) * 31 + (this.puid5 == null ? 0 : this.puid5.hashCode())) * 31 + (this.puid6 == null ? 0 : this.puid6.hashCode())) * 31 + (this.puid7 == null ? 0 : this.puid7.hashCode())) * 31 + (this.puid13 == null ? 0 : this.puid13.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TargetingDbModel) {
                TargetingDbModel other = (TargetingDbModel)o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null field never matches a non-null one.
                if (this.rowId == other.rowId && Intrinsics.areEqual(this.puid1, other.puid1) && Intrinsics.areEqual(this.puid2, other.puid2) && Intrinsics.areEqual(this.puid3, other.puid3) && Intrinsics.areEqual(this.puid4, other.puid4) && Intrinsics.areEqual(this.puid5, other.puid5) && Intrinsics.areEqual(this.puid6, other.puid6) && Intrinsics.areEqual(this.puid7, other.puid7) && Intrinsics.areEqual(this.puid13, other.puid13)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
