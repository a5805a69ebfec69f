/*
 * Represents a subgroup: a required id, an optional name and an optional list of users. The
 * constructor throws on a null id. equals and hashCode compare the id, the name and the users list
 * element by element, so the nested user records take part in equality.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserSubGroupDbModel {
    @NotNull
    public String idSubGroup;
    @Nullable
    public String nameGroup;
    @Nullable
    public List<UserDbModel> users;

    @NotNull
    public final String getIdSubGroup() {
        return this.idSubGroup;
    }

    @Nullable
    public final String getNameGroup() {
        return this.nameGroup;
    }

    public final List<UserDbModel> getUsers() {
        return this.users;
    }

    public UserSubGroupDbModel(@NotNull String idSubGroup, @Nullable String nameGroup, @Nullable List<UserDbModel> users) {
        Intrinsics.checkNotNullParameter(idSubGroup, "idSubGroup");
        this.idSubGroup = idSubGroup;
        this.nameGroup = nameGroup;
        this.users = users;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserSubGroupDbModel(idSubGroup=" + this.idSubGroup + ", nameGroup=" + this.nameGroup + ", users=" + this.users + ")";
    }

    @Override
    public int hashCode() {
        // The id is hashed without a null guard because the constructor rejects null; the name and
        // the list fall back to 0 when null.
        return (this.idSubGroup.hashCode() * 31 + (this.nameGroup == null ? 0 : this.nameGroup.hashCode())) * 31 + (this.users == null ? 0 : this.users.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o ) {
        if (this != o) {
            if (o instanceof UserSubGroupDbModel) {
                UserSubGroupDbModel other = (UserSubGroupDbModel)o;
                // The id is compared first, so subgroups with different ids fail before the user
                // lists are walked.
                if (Intrinsics.areEqual(this.idSubGroup, other.idSubGroup) && Intrinsics.areEqual(this.nameGroup, other.nameGroup) && Intrinsics.areEqual(this.users, other.users)) {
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
