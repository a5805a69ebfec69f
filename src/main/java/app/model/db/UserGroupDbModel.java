/*
 * Models a named group that can hold users directly and also a list of subgroups, each with its
 * own users. Only the group name is required; the key and both lists may be null. equals and
 * hashCode recurse into the lists, so comparing two groups compares every nested subgroup and
 * user.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserGroupDbModel {
    @NotNull
    public String nameGroup;
    @Nullable
    public String key;
    @Nullable
    public List<UserDbModel> users;
    @Nullable
    public List<UserSubGroupDbModel> subgroups;

    public final List<UserDbModel> getUsers() {
        return this.users;
    }

    @NotNull
    public final String getNameGroup() {
        return this.nameGroup;
    }

    @Nullable
    public final List<UserSubGroupDbModel> getSubgroups() {
        return this.subgroups;
    }

    @Nullable
    public final String getKey() {
        return this.key;
    }

    public UserGroupDbModel(@NotNull String nameGroup,   @Nullable String key,  @Nullable List<UserDbModel> users, @Nullable List<UserSubGroupDbModel> subgroups) {
        Intrinsics.checkNotNullParameter(nameGroup, "nameGroup");
        this.nameGroup = nameGroup;
        this.key = key;
        this.users = users;
        this.subgroups = subgroups;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserGroupDbModel(nameGroup=" + this.nameGroup + ", key=" + this.key + ", users=" + this.users + ", subgroups=" + this.subgroups + ")";
    }

    @Override
    public int hashCode() {
        // A null list contributes 0 while an empty list contributes 1, so a group with null users
        // and one with empty users get different hashes.
        return ((this.nameGroup.hashCode() * 31 + (this.key == null ? 0 : this.key.hashCode())) * 31 + (this.users == null ? 0 : this.users.hashCode())) * 31 + (this.subgroups == null ? 0 : this.subgroups.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UserGroupDbModel) {
                UserGroupDbModel other = (UserGroupDbModel)o;
                // Null and empty lists are distinct here, because areEqual matches null only with
                // null.
                if (Intrinsics.areEqual(this.nameGroup, other.nameGroup) && Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.users, other.users) && Intrinsics.areEqual(this.subgroups, other.subgroups)) {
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
