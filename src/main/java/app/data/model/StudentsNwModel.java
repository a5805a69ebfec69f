/*
 * Gson-mapped record of one student with eight nullable string fields filled from JSON keys. Two
 * keys differ from the field they fill: "name" goes to id and "title" goes to fullName, so getId
 * returns the JSON name value. equals, hashCode and toString cover all eight fields in constructor
 * order, while only some fields have getters. The mask constructor builds an instance with any
 * chosen subset of fields forced to null.
 */
package app.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class StudentsNwModel {

    @SerializedName("gender")
    private final String gender;

    @SerializedName("lastname")
    private final String lastName;

    @SerializedName("city")
    private final String city;

    @SerializedName("name")
    private final String id;

    @SerializedName("firstname")
    private final String firstName;

    @SerializedName("class")
    private final String studentClass;

    @SerializedName("parallel")
    private final String parallel;

    @SerializedName("title")
    private final String fullName;

    public StudentsNwModel() {
        // Mask 255 has all eight low bits set, so every field starts null; this is the instance a
        // no-argument build yields.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public StudentsNwModel(String id, String fullName, String lastName, String firstName, String gender,
                           String studentClass, String parallel, String city) {
        this.id = id;
        this.fullName = fullName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.gender = gender;
        this.studentClass = studentClass;
        this.parallel = parallel;
        this.city = city;
    }

    // Each set bit of mask replaces the matching argument with null
    public StudentsNwModel(String id, String fullName, String lastName, String firstName, String gender,
                           String studentClass, String parallel, String city, int mask,
                           DefaultConstructorMarker marker) {
        // Bits map in constructor order: 1 id, 2 fullName, 4 lastName, 8 firstName, 0x10 gender,
        // 0x20 studentClass, 0x40 parallel, 0x80 city. The city test uses == 0 with swapped
        // branches, which has the same effect. For example, mask 0x05 nulls id and lastName and
        // keeps the other six arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : fullName, (mask & 4) != 0 ? null : lastName,
                (mask & 8) != 0 ? null : firstName, (mask & 0x10) != 0 ? null : gender,
                (mask & 0x20) != 0 ? null : studentClass, (mask & 0x40) != 0 ? null : parallel,
                (mask & 0x80) == 0 ? city : null);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStudentClass() {
        return studentClass;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentsNwModel)) {
            return false;
        }

        StudentsNwModel that = (StudentsNwModel) other;

        // Fields are compared one by one with null-tolerant equality, so two instances with nulls
        // in the same places can still be equal.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, that.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentClass, that.studentClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parallel, that.parallel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain runs in the same field order as equals, and each null field adds
        // 0, so an all-null instance hashes to 0.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (fullName == null ? 0 : fullName.hashCode());
        result = result * 31 + (lastName == null ? 0 : lastName.hashCode());
        result = result * 31 + (firstName == null ? 0 : firstName.hashCode());
        result = result * 31 + (gender == null ? 0 : gender.hashCode());
        result = result * 31 + (studentClass == null ? 0 : studentClass.hashCode());
        result = result * 31 + (parallel == null ? 0 : parallel.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as the text "null".
        return "StudentsNwModel("
                + "id=" + this.id
                + ", fullName=" + this.fullName
                + ", lastName=" + this.lastName
                + ", firstName=" + this.firstName
                + ", gender=" + this.gender
                + ", studentClass=" + this.studentClass
                + ", parallel=" + this.parallel
                + ", city=" + this.city + ")";
    }
}
