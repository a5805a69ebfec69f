/*
 * Describes one user: a required id plus nullable first, last and middle names, a search string
 * and an info string, all held in public writable fields. The constructor throws if userId is null
 * and stores the other values as given. equals and hashCode cover all six fields, and toString
 * prints them in the same order.
 */
package app.model.db;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDbModel {
    @Nullable
    public String firstName;
    @Nullable
    public String lastName;
    @Nullable
    public String middleName;
    @Nullable
    public String search;
    @Nullable
    public String info;

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Declared after its getter but assigned first in the constructor; hashCode relies on it being
     * non-null.
     */
    public String userId;

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getMiddleName() {
        return this.middleName;
    }

    @Nullable
    public final String getSearch() {
        return this.search;
    }

    @Nullable
    public final String getInfo() {
        return this.info;
    }

    public UserDbModel(@NotNull String userId, @Nullable String firstName, @Nullable String lastName, @Nullable String middleName, @Nullable String search, @Nullable String info) {
        // Checked before any assignment, so a null id fails with an exception that names the
        // userId parameter.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.search = search;
        this.info = info;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserDbModel(userId=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", middleName=" + this.middleName + ", search=" + this.search + ", info=" + this.info + ")";
    }

    @Override
    public int hashCode() {
        // Starts from userId with no null guard, then folds the five nullable fields with
        // multiplier 31, counting each null as 0. Editing any field changes the result.
        return ((((this.userId.hashCode() * 31 + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31 + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31 + (this.middleName == null ? 0 : this.middleName.hashCode())) * 31 + (this.search == null ? 0 : this.search.hashCode())) * 31 + (this.info == null ? 0 : this.info.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UserDbModel) {
                UserDbModel other = (UserDbModel)o;
                // All six fields must match, so two users with the same id but different names are
                // not equal.
                if (Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.middleName, other.middleName) && Intrinsics.areEqual(this.search, other.search) && Intrinsics.areEqual(this.info, other.info)) {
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
