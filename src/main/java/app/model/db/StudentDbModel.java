/*
 * Holds a student's id, names and class. Only id is required, yet all five fields are public and
 * can be reassigned, id included. A masked constructor lets callers null any of the name and class
 * arguments by bits. equals, hashCode and toString are value-based over all five fields.
 */
package app.model.db;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentDbModel {
    public String firstName;
    public String fullName;
    /**
     * id is checked non-null only in the constructor. hashCode calls id.hashCode() directly, so it
     * relies on id staying non-null afterward.
     */
    public String id;
    public String lastName;
    public String studentClass;

    public StudentDbModel(String id, String fullName, String lastName, String firstName, String studentClass) {
        // A null id throws here. The other four arguments may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.fullName = fullName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.studentClass = studentClass;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getStudentClass() {
        return this.studentClass;
    }

    /**
     * Bits 2, 4, 8 and 16 null fullName, lastName, firstName and studentClass. No bit touches id,
     * which is always passed through and checked. For example, mask 6 nulls fullName and lastName
     * and keeps the rest.
     */
    public StudentDbModel(String id, String fullName, String lastName, String firstName, String studentClass, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? null : fullName, (mask & 4) != 0 ? null : lastName, (mask & 8) != 0 ? null : firstName, (mask & 16) != 0 ? null : studentClass);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudentDbModel)) {
            return false;
        }
        StudentDbModel studentDbModel = (StudentDbModel) obj;
        if (!Intrinsics.areEqual(this.id, studentDbModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, studentDbModel.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, studentDbModel.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, studentDbModel.firstName)) {
            return false;
        }
        return Intrinsics.areEqual(this.studentClass, studentDbModel.studentClass);
    }

    @Override
    public int hashCode() {
        // The hash is seeded from id alone. Each of the four nullable fields then adds 0 when
        // null, and studentClass is added last without a multiply.
        int idHash = this.id.hashCode() * 31;
        String fullName = this.fullName;
        int studentClassHash = 0;
        int fullNameHash = (idHash + (fullName == null ? 0 : fullName.hashCode())) * 31;
        String lastName = this.lastName;
        int lastNameHash = (fullNameHash + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String firstName = this.firstName;
        int firstNameHash = (lastNameHash + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String studentClass = this.studentClass;
        if (studentClass != null) {
            studentClassHash = studentClass.hashCode();
        }
        return firstNameHash + studentClassHash;
    }

    @Override
    public String toString() {
        return "StudentDbModel(id=" + this.id + ", fullName=" + this.fullName + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", studentClass=" + this.studentClass + ")";
    }
}
