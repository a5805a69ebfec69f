/*
 * Groups a student's update entries into two JSON lists, "latest" and "old", each holding
 * UpdateNwModel items. Equality and hashing go through the lists, so two instances match only when
 * both lists hold equal entries in the same order. The no-argument constructor passes mask 3,
 * which sets both bits, so both lists start null until Gson fills them.
 */
package api.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdatesNwModel {
    @SerializedName("latest")
    private final List<UpdateNwModel> latest;
    @SerializedName("old")
    private final List<UpdateNwModel> old;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UpdatesNwModel)) {
            return false;
        }
        UpdatesNwModel updatesNwModel = (UpdatesNwModel) obj;
        return !Intrinsics.areEqual(this.latest, updatesNwModel.latest) ? false : Intrinsics.areEqual(this.old, updatesNwModel.old);
    }

    @Override
    public int hashCode() {
        List<UpdateNwModel> list = this.latest;
        int n0 = 0;
        int i;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        // The result is 31 × hash(latest) + hash(old), with 0 for a null list. Both null gives 0;
        // two empty lists, each hashing to 1, give 31 × 1 + 1 = 32.
        i *= 31;
        List<UpdateNwModel> list2 = this.old;
        if (list2 != null) {
            n0 = list2.hashCode();
        }
        return i + n0;
    }

    @Override
    public String toString() {
        return "UpdatesNwModel(latest=" + this.latest + ", old=" + this.old + ")";
    }

    public UpdatesNwModel() {
        this(null, null, 3, null);
    }

    public final List<UpdateNwModel> getLatest() {
        return this.latest;
    }

    public final List<UpdateNwModel> getOld() {
        return this.old;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UpdatesNwModel(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }

    public UpdatesNwModel(List<UpdateNwModel> latest, List<UpdateNwModel> old) {
        this.latest = latest;
        this.old = old;
    }
}
