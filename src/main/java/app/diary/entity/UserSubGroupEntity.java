/*
 * Holds a subgroup as an optional list of UserEntity members and an optional name, with null-safe
 * equals and hashCode over both fields. UserGroupEntity keeps a list of these objects, so its
 * equality depends on this class's equality.
 */
package app.diary.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import app.user.UserEntity;

public final class UserSubGroupEntity {

    @Nullable
    public final List<UserEntity> users;

    @Nullable
    public final String nameGroup;

    public UserSubGroupEntity(@Nullable List<UserEntity> users, @Nullable String nameGroup) {
        this.users = users;
        this.nameGroup = nameGroup;
    }

    @Nullable
    public final String getNameGroup() {
        return this.nameGroup;
    }

    @Nullable
    public final List<UserEntity> getUsers() {
        return this.users;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSubGroupEntity)) {
            return false;
        }
        UserSubGroupEntity userSubGroupEntity = (UserSubGroupEntity) obj;
        if (!Intrinsics.areEqual(this.users, userSubGroupEntity.users)) {
            return false;
        }
        return Intrinsics.areEqual(this.nameGroup, userSubGroupEntity.nameGroup);
    }

    public int hashCode() {
        List<UserEntity> users = this.users;
        // Example: users null and nameGroup "a" give 0 * 31 + 97 = 97.
        int usersHash = (users == null ? 0 : users.hashCode()) * 31;
        String nameGroup = this.nameGroup;
        return usersHash + (nameGroup != null ? nameGroup.hashCode() : 0);
    }

    public String toString() {
        return "UserSubGroupEntity(users=" + this.users + ", nameGroup=" + this.nameGroup + ")";
    }
}
