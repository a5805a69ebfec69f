/*
 * Carries a user record made of an id and five optional text fields, read through getters and
 * compared by value.
 */
package app.user;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public class UserEntity {
    /**
     * The constructor throws NullPointerException for a null id.
     */
    @NonNull
    private String id;
    private String firstName;
    private String lastName;
    private String middleName;
    private String search;
    private String info;

    /**
     * The fields are set only here, so an instance does not change after construction; only id is
     * checked for null.
     */
    public UserEntity(@NonNull String id, String firstName, String lastName, String middleName, String search, String info) {
        if (id == null) {
            throw new NullPointerException("id is marked non-null but is null");
        }
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.search = search;
        this.info = info;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getSearch() {
        return this.search;
    }

    public String getInfo() {
        return this.info;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses of UserEntity.
        if (!(o instanceof UserEntity)) {
            return false;
        }
        UserEntity other = (UserEntity) o;
        // Intrinsics.areEqual is a null-safe equals, so two null values of the same field count as
        // equal.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.firstName, other.firstName)
                && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.middleName, other.middleName)
                && Intrinsics.areEqual(this.search, other.search) && Intrinsics.areEqual(this.info, other.info);
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the
        // field's hash, or 43 for null. For example, id "a" (hash 97) gives 1*59+97 = 156 before
        // the five other fields are folded in.
        int result = 1;
        for (Object field : new Object[]{this.id, this.firstName, this.lastName, this.middleName, this.search, this.info}) {
            result = result * 59 + (field == null ? 43 : field.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        return "UserEntity(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName
                + ", middleName=" + this.middleName + ", search=" + this.search + ", info=" + this.info + ")";
    }
}
