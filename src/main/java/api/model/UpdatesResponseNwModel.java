/*
 * Forms the top of an updates reply: a "paid" flag and a "students" map from string keys to
 * UpdatesStudentNwModel, each of which holds an UpdatesNwModel with its update lists. The fields
 * are non-final and no constructor is declared. Gson therefore builds it through the implicit
 * no-argument constructor and sets the fields by key, and absent keys stay null.
 */
package api.model;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdatesResponseNwModel {
    @SerializedName("paid")
    private Boolean paid;
    @SerializedName("students")
    private HashMap<String, UpdatesStudentNwModel> students;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UpdatesResponseNwModel)) {
            return false;
        }
        UpdatesResponseNwModel updatesResponseNwModel = (UpdatesResponseNwModel) obj;
        return !Intrinsics.areEqual(this.paid, updatesResponseNwModel.paid) ? false : Intrinsics.areEqual(this.students, updatesResponseNwModel.students);
    }

    @Override
    public int hashCode() {
        Boolean bool = this.paid;
        int n0 = 0;
        int i;
        if (bool == null) {
            i = 0;
        } else {
            i = bool.hashCode();
        }
        // The result is 31 × hash(paid) + hash(students), with null counted as 0.
        i *= 31;
        HashMap<String, UpdatesStudentNwModel> hashMap = this.students;
        if (hashMap != null) {
            n0 = hashMap.hashCode();
        }
        return i + n0;
    }

    @Override
    public String toString() {
        return "UpdatesResponseNwModel(paid=" + this.paid + ", students=" + this.students + ")";
    }

    public final Boolean getPaid() {
        return this.paid;
    }

    public final HashMap<String, UpdatesStudentNwModel> getStudents() {
        return this.students;
    }
}
