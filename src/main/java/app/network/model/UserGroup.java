/*
 * Holds one group of users as Gson reads it: a user list, a name, a key, and a list of
 * UserSubgroup entries that each carry their own users. Fields are final and set once through the
 * four-argument constructor, which both the mask constructor and the no-argument constructor
 * reach. equals and hashCode recurse through the lists into User and UserSubgroup, so two groups
 * match only when every nested user matches too.
 */
package app.network.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserGroup {

    @SerializedName("key")
    private final String key;

    @SerializedName("name")
    private final String name;

    /**
     * Nested groups, each with its own users list, kept apart from this group's users.
     */
    @SerializedName("subgroups")
    private final List<UserSubgroup> subgroups;

    @SerializedName("users")
    private final List<User> users;

    public UserGroup() {
        // 15 is binary 1111, so all four fields are null.
        this(null, null, null, null, 15, null);
    }

    public UserGroup(List<User> users, String name, String key, List<UserSubgroup> subgroups) {
        this.users = users;
        this.name = name;
        this.key = key;
        this.subgroups = subgroups;
    }

    // Each set bit of mask replaces the matching argument with null.
    public UserGroup(List users, String name, String key, List subgroups, int mask, DefaultConstructorMarker marker) {
        // The argument order is users, name, key, subgroups, which differs from the field
        // declaration order. Bit 1 nulls users and bit 8 nulls subgroups.
        this((mask & 1) != 0 ? null : users, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : key, (mask & 8) != 0 ? null : subgroups);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final List<UserSubgroup> getSubgroups() {
        return this.subgroups;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show in this group's equals and
     * hashCode.
     */
    public final List<User> getUsers() {
        return this.users;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroup)) {
            return false;
        }
        UserGroup userGroup = (UserGroup)obj;
        // List equality is ordered, so the same users in a different order make the groups
        // unequal.
        if (!Intrinsics.areEqual(this.users, userGroup.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userGroup.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, userGroup.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subgroups, userGroup.subgroups)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<User> users = this.users;
        // The order users, name, key, subgroups matches equals. A group with every field null
        // hashes to 0.
        int result = (users == null ? 0 : users.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String key = this.key;
        result = (result + (key == null ? 0 : key.hashCode())) * 31;
        List<UserSubgroup> subgroups = this.subgroups;
        return result + (subgroups != null ? subgroups.hashCode() : 0);
    }

    public String toString() {
        return "UserGroupModel(users=" + this.users + ", nameGroup=" + this.name + ", key=" + this.key + ", subgroups=" + this.subgroups + ')';
    }
}
