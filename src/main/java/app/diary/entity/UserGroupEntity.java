/*
 * Describes a group of users: an optional name and key, an optional list of UserEntity members,
 * and an optional list of UserSubGroupEntity subgroups. No field is checked, so any of them may be
 * null. equals and hashCode cover all four fields. Subgroup lists are compared element by element
 * through UserSubGroupEntity's equals, which compares its own user lists, so equality runs through
 * the whole nested structure.
 */
package app.diary.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import app.user.UserEntity;

public final class UserGroupEntity {

    @Nullable
    public final String nameGroup;

    @Nullable
    public final String key;

    /**
     * A null list and an empty list are not equal, and they hash differently: null adds 0, while
     * an empty list adds 1.
     */
    @Nullable
    public final List<UserEntity> users;

    @Nullable
    public final List<UserSubGroupEntity> subgroups;

    public UserGroupEntity(@Nullable String nameGroup, @Nullable String key, @Nullable List<UserEntity> users, @Nullable List<UserSubGroupEntity> subgroups) {
        this.nameGroup = nameGroup;
        this.key = key;
        this.users = users;
        this.subgroups = subgroups;
    }

    @Nullable
    public final String getNameGroup() {
        return this.nameGroup;
    }

    @Nullable
    public final List<UserSubGroupEntity> getSubgroups() {
        return this.subgroups;
    }

    @Nullable
    public final List<UserEntity> getUsers() {
        return this.users;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserGroupEntity)) {
            return false;
        }
        UserGroupEntity userGroupEntity = (UserGroupEntity) obj;
        if (!Intrinsics.areEqual(this.nameGroup, userGroupEntity.nameGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, userGroupEntity.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, userGroupEntity.users)) {
            return false;
        }
        return Intrinsics.areEqual(this.subgroups, userGroupEntity.subgroups);
    }

    public int hashCode() {
        String nameGroup = this.nameGroup;
        int nameGroupHash = (nameGroup == null ? 0 : nameGroup.hashCode()) * 31;
        String key = this.key;
        int keyHash = (nameGroupHash + (key == null ? 0 : key.hashCode())) * 31;
        List<UserEntity> users = this.users;
        int usersHash = (keyHash + (users == null ? 0 : users.hashCode())) * 31;
        List<UserSubGroupEntity> subgroups = this.subgroups;
        // Each step adds and then multiplies by 31, so the key contributes key.hashCode() * 961 to
        // the final sum.
        return usersHash + (subgroups != null ? subgroups.hashCode() : 0);
    }

    public String toString() {
        return "UserGroupEntity(nameGroup=" + this.nameGroup + ", key=" + this.key + ", users=" + this.users + ", subgroups=" + this.subgroups + ")";
    }
}
