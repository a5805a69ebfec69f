/*
 * Gson-mapped model of a relations payload holding two string-keyed maps: "students", with
 * StudentsNwModel values, and "groups", with untyped values. equals, hashCode and toString cover
 * both maps. The mask constructor lets callers leave either map out as null.
 */
package app.data.model;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RelationsNwModel {

    @SerializedName("students")
    private final HashMap<String, StudentsNwModel> students;

    @SerializedName("groups")
    private final HashMap<String, Object> groups;

    public RelationsNwModel() {
        // Mask 3 sets bits 1 and 2, so both maps start as null.
        this(null, null, 3, null);
    }

    public RelationsNwModel(HashMap<String, StudentsNwModel> students, HashMap<String, Object> groups) {
        this.students = students;
        this.groups = groups;
    }

    // Each set bit of mask replaces the matching argument with null
    public RelationsNwModel(HashMap students, HashMap groups, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears students and bit 2 clears groups; for example, mask 2 keeps the given
        // students map and sets groups to null. The marker is not read.
        this((mask & 1) != 0 ? null : students, (mask & 2) != 0 ? null : groups);
    }

    public HashMap<String, StudentsNwModel> getStudents() {
        return students;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelationsNwModel)) {
            return false;
        }

        RelationsNwModel that = (RelationsNwModel) other;

        if (!Intrinsics.areEqual(this.students, that.students)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, that.groups)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null map counts as 0, so a model with both maps null hashes to 0.
        int result = students == null ? 0 : students.hashCode();
        result = result * 31 + (groups == null ? 0 : groups.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RelationsNwModel(students=" + this.students
                + ", groups=" + this.groups + ")";
    }
}
