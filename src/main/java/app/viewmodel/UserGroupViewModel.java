/*
 * Describes a named group of users plus its subgroups, with a selection flag that stays mutable
 * while the name and list references are fixed. Equality and hashing cover the flag and compare
 * both lists element by element, so toggling the selection changes whether two groups match and
 * what the group hashes to.
 */
package app.viewmodel;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UserGroupViewModel {

    @NotNull
    public final String name;

    @NotNull
    public final List<UserViewModel> listUser;

    @NotNull
    public final List<UserSubGroupViewModel> listSub;

    /**
     * The only mutable field; because it feeds equals and hashCode, changing it while the group
     * sits in a hash-based collection would leave the group under a stale hash.
     */
    public boolean isSelected;

    public UserGroupViewModel(
            @NotNull String name,
            @NotNull List<UserViewModel> listUser,
            @NotNull List<UserSubGroupViewModel> listSub,
            boolean isSelected
    ) {
        // The lists are stored as passed, not copied, so any later changes the caller makes to
        // them show up here.
        this.name = name;
        this.listUser = listUser;
        this.listSub = listSub;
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

    @NotNull
    public final List<UserSubGroupViewModel> getListSub() {
        return listSub;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof UserGroupViewModel &&
                Intrinsics.areEqual(getName(), ((UserGroupViewModel) other).getName()) &&
                Intrinsics.areEqual(getListUser(), ((UserGroupViewModel) other).getListUser()) &&
                Intrinsics.areEqual(getListSub(), ((UserGroupViewModel) other).getListSub()) &&
                isSelected() == ((UserGroupViewModel) other).isSelected();
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + listUser.hashCode();
        result = 31 * result + listSub.hashCode();
        // After the usual multiply by 31, the flag adds 1 when selected and 0 otherwise.
        return 31 * result + (isSelected() ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "UserGroupViewModel(" +
                "name=" + name +
                ", listUser=" + listUser +
                ", listSub=" + listSub +
                ", isSelected=" + isSelected +
                ")";
    }
}
