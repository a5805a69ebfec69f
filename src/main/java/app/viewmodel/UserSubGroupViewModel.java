/*
 * Describes a named subgroup that holds its own user list and a mutable selection flag, the same
 * shape the group item uses one level up. Equality and hashing include the flag and compare the
 * user list element by element.
 */
package app.viewmodel;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UserSubGroupViewModel {

    @NotNull
    public final String name;

    @NotNull
    public final List<UserViewModel> listUser;

    /**
     * Unlike the other fields, this one is mutable and part of equals and hashCode, so flipping it
     * changes both.
     */
    public boolean isSelected;

    public UserSubGroupViewModel(
            @NotNull String name,
            @NotNull List<UserViewModel> listUser,
            boolean isSelected
    ) {
        this.name = name;
        // The list reference is kept as given, so the subgroup reflects any later edits to that
        // list.
        this.listUser = listUser;
        this.isSelected = isSelected;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final List<UserViewModel> getListUser() {
        return listUser;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof UserSubGroupViewModel &&
                Intrinsics.areEqual(getName(), ((UserSubGroupViewModel) other).getName()) &&
                Intrinsics.areEqual(getListUser(), ((UserSubGroupViewModel) other).getListUser()) &&
                isSelected() == ((UserSubGroupViewModel) other).isSelected();
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + listUser.hashCode();
        // For example, for an unselected subgroup the last step is just 31 times the hash built
        // from the name and the list.
        return 31 * result + (isSelected() ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "UserSubGroupViewModel(" +
                "name=" + name +
                ", listUser=" + listUser +
                ", isSelected=" + isSelected +
                ")";
    }
}
