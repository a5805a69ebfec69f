/*
 * Holds a named subgroup and its users as Gson reads them, nested inside UserGroup. Both fields
 * are final and set through the two-argument constructor, which the other two constructors reach.
 * Equality and hashing cover the user list and the name.
 */
package app.network.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSubgroup {

    @SerializedName("name")
    private final String name;

    @SerializedName("users")
    private final List<User> users;

    public UserSubgroup() {
        // 3 is binary 11, so both users and name start null.
        this(null, null, 3, null);
    }

    public UserSubgroup(List<User> users, String name) {
        this.users = users;
        this.name = name;
    }

    // Each set bit of mask replaces the matching argument with null.
    public UserSubgroup(List users, String name, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls users and bit 2 nulls name.
        this((mask & 1) != 0 ? null : users, (mask & 2) != 0 ? null : name);
    }

    public final String getName() {
        return this.name;
    }

    public final List<User> getUsers() {
        return this.users;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSubgroup)) {
            return false;
        }
        UserSubgroup userSubgroup = (UserSubgroup)obj;
        // An ordered list comparison that delegates to User.equals for each element.
        if (!Intrinsics.areEqual(this.users, userSubgroup.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userSubgroup.name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<User> users = this.users;
        // With users null and name "a", the hash is 97. With users an empty list and name null, it
        // is 31, because an empty list hashes to 1.
        int result = (users == null ? 0 : users.hashCode()) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    public String toString() {
        return "UserSubgroupModel(users=" + this.users + ", nameGroup=" + this.name + ')';
    }
}
