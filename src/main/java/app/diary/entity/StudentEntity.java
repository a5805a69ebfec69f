/*
 * Holds a student's id, names and class as an immutable value, with only the id required. Equality
 * and hashing cover all five fields. So the same id with a different class counts as a different
 * entity.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;

public final class StudentEntity {
    public final String firstName;
    public final String fullName;
    /**
     * The only field the constructor checks for null.
     */
    public final String id;
    public final String lastName;
    public final String studentClass;

    /**
     * Throws through checkNotNullParameter if id is null; the names and the class are stored
     * unchecked and may be null.
     */
    public StudentEntity(String id, String fullName, String lastName, String firstName, String studentClass) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.fullName = fullName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.studentClass = studentClass;
    }

    public final String getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getStudentClass() {
        return this.studentClass;
    }

    /**
     * Compares id first, then each optional field with null-safe equality, returning false at the
     * first mismatch.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudentEntity)) {
            return false;
        }
        StudentEntity studentEntity = (StudentEntity) object;
        if (!Intrinsics.areEqual(this.id, studentEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, studentEntity.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, studentEntity.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, studentEntity.firstName)) {
            return false;
        }
        return Intrinsics.areEqual(this.studentClass, studentEntity.studentClass);
    }

    /**
     * The id field hashes directly because it cannot be null, while each nullable field counts as
     * 0. A student with only an id set therefore hashes to id.hashCode() * 31 * 31 * 31 * 31.
     */
    public int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        String fullName = this.fullName;
        int iHashCode2 = (iHashCode + (fullName == null ? 0 : fullName.hashCode())) * 31;
        String lastName = this.lastName;
        int iHashCode3 = (iHashCode2 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String firstName = this.firstName;
        int iHashCode4 = (iHashCode3 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String studentClass = this.studentClass;
        return iHashCode4 + (studentClass != null ? studentClass.hashCode() : 0);
    }

    /**
     * Null name or class fields appear as the text "null".
     */
    public String toString() {
        return "StudentEntity(id=" + this.id + ", fullName=" + this.fullName + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", studentClass=" + this.studentClass + ")";
    }
}
