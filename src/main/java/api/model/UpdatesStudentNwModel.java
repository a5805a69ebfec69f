/*
 * Holds one student's entry in an updates reply: an id, a display name and the UpdatesNwModel with
 * that student's update lists. The JSON key "name" fills studentId and "title" fills studentName.
 * Constructor arguments, equals, hashCode and toString all run in the order studentId,
 * studentName, updates. The no-argument constructor uses mask 7, so all three fields start null
 * for Gson.
 */
package api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdatesStudentNwModel {
    @SerializedName("updates")
    private final UpdatesNwModel updates;
    @SerializedName("title")
    private final String studentName;
    @SerializedName("name")
    private final String studentId;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UpdatesStudentNwModel)) {
            return false;
        }
        UpdatesStudentNwModel updatesStudentNwModel = (UpdatesStudentNwModel) obj;
        // Compares studentId, then studentName, then the nested updates; that last step compares
        // both lists and, through them, every UpdateNwModel field.
        return !Intrinsics.areEqual(this.studentId, updatesStudentNwModel.studentId) ? false : Intrinsics.areEqual(this.studentName, updatesStudentNwModel.studentName) ? Intrinsics.areEqual(this.updates, updatesStudentNwModel.updates) : false;
    }

    @Override
    public int hashCode() {
        String str = this.studentId;
        int n0 = 0;
        int i;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // i is reused for the second field's hash, so the result is (31 × h(studentId) +
        // h(studentName)) × 31 + h(updates), with null counted as 0.
        int n2 = i * 31;
        String str2 = this.studentName;
        if (str2 == null) {
            i = 0;
        } else {
            i = str2.hashCode();
        }
        int n3 = (n2 + i) * 31;
        UpdatesNwModel updatesNwModel = this.updates;
        if (updatesNwModel != null) {
            n0 = updatesNwModel.hashCode();
        }
        return n3 + n0;
    }

    @Override
    public String toString() {
        return "UpdatesStudentNwModel(studentId=" + this.studentId + ", studentName=" + this.studentName + ", updates=" + this.updates + ")";
    }

    public final UpdatesNwModel getUpdates() {
        return this.updates;
    }

    public UpdatesStudentNwModel() {
        this(null, null, null, 7, null);
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UpdatesStudentNwModel(String str, String str2, UpdatesNwModel updatesNwModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : updatesNwModel);
    }

    public UpdatesStudentNwModel(String studentId, String studentName, UpdatesNwModel updates) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.updates = updates;
    }
}
