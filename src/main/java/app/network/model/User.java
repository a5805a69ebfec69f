/*
 * Holds one person entry as Gson reads it: a name key, first, last and middle names, a search
 * string and an info string. No constructor or setter is declared, so fields start null and get
 * their values through Gson's reflective field access. equals and hashCode compare and fold all
 * six fields in a single order that differs from the declaration order.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class User {

    @SerializedName("name")
    private String name;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("info")
    private String info;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("middlename")
    private String middleName;

    /**
     * Carried and compared like the other fields; nothing in this class uses it for lookup.
     */
    @SerializedName("search")
    private String search;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also false when obj is null, because instanceof is false for null.
        boolean isUser = obj instanceof User;
        if (!isUser) {
            return false;
        }
        User user = (User)obj;
        if (!Intrinsics.areEqual(this.name, user.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, user.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, user.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleName, user.middleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, user.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, user.info)) {
            return false;
        }
        return true;
    }

    public final String getSearch() {
        return this.search;
    }

    public int hashCode() {
        // Like the other fields, a null name contributes 0 to the hash.
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        String firstName = this.firstName;
        // This multiply-then-add form gives the same result as the add-then-multiply form in the
        // other models. With only firstName set to "a" (hash 97), the result is 97 * 31^4 =
        // 89581537.
        int result = (nameHash * 31) + (firstName == null ? 0 : firstName.hashCode());
        String lastName = this.lastName;
        result = (result * 31) + (lastName == null ? 0 : lastName.hashCode());
        String middleName = this.middleName;
        result = (result * 31) + (middleName == null ? 0 : middleName.hashCode());
        String search = this.search;
        result = (result * 31) + (search == null ? 0 : search.hashCode());
        String info = this.info;
        return (result * 31) + (info != null ? info.hashCode() : 0);
    }

    public String toString() {
        // The printed label "id" stands for the name field, and the class prints as UserModel.
        return "UserModel(id=" + this.name + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", middleName=" + this.middleName + ", search=" + this.search + ", info=" + this.info + ')';
    }
}
