/*
 * Keeps the current group tree and lets a caller set the selection of users with a given id
 * anywhere in it.
 */
package app.groups;

import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSelector {
    /**
     * Starts as an empty list, so setChecked before setGroups does nothing; setGroups keeps the
     * given list itself, so selection changes land on the caller's user objects.
     */
    public List<UserGroupViewModel> groups = CollectionsKt.emptyList();

    public final List<UserGroupViewModel> getGroups() {
        return this.groups;
    }

    public final void setGroups(List<UserGroupViewModel> groups) {
        Intrinsics.checkNotNullParameter(groups, "<set-?>");
        this.groups = groups;
    }

    public final void setChecked(String id, boolean selected) {
        Intrinsics.checkNotNullParameter(id, "id");
        for (UserGroupViewModel userGroupViewModel : this.groups) {
            for (UserViewModel userViewModel : userGroupViewModel.getListUser()) {
                // Every user with that id is updated, in direct lists and in subgroups alike, so a
                // user listed twice stays consistent; an unknown id changes nothing.
                if (Intrinsics.areEqual(id, userViewModel.getId())) {
                    userViewModel.setSelected(selected);
                }
            }
            for (UserSubGroupViewModel userSubGroupViewModel : userGroupViewModel.getListSub()) {
                for (UserViewModel subGroupUser : userSubGroupViewModel.getListUser()) {
                    if (Intrinsics.areEqual(id, subGroupUser.getId())) {
                        subGroupUser.setSelected(selected);
                    }
                }
            }
        }
    }
}
