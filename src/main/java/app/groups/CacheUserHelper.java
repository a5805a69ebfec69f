/*
 * Moves selection state between a cache and a tree of groups, each holding direct users and
 * subgroups of users. collectUsers flattens the tree into the list of its selected users, and
 * markCachedUsers goes the other way, selecting users in a tree whose ids appear in such a list.
 */
package app.groups;

import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUserHelper {
    public final List<UserViewModel> collectUsers(List<UserGroupViewModel> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ArrayList arrayList = new ArrayList();
        // Order is kept: each group's direct users come before its subgroups' users, and a user
        // present in several places is added once per place.
        for (UserGroupViewModel userGroupViewModel : from) {
            arrayList.addAll(CacheUsersKt.getCachedUsers(userGroupViewModel.getListUser()));
            for (UserSubGroupViewModel subGroup : userGroupViewModel.getListSub()) {
                arrayList.addAll(CacheUsersKt.getCachedUsers(subGroup.getListUser()));
            }
        }
        return arrayList;
    }

    public final List<UserGroupViewModel> markCachedUsers(List<UserViewModel> cacheUsers, List<UserGroupViewModel> groups) {
        Intrinsics.checkNotNullParameter(cacheUsers, "cacheUsers");
        Intrinsics.checkNotNullParameter(groups, "groups");
        for (UserGroupViewModel userGroupViewModel : groups) {
            for (UserViewModel user : userGroupViewModel.getListUser()) {
                // A match only turns selection on; users missing from cacheUsers keep their state.
                // Each check scans cacheUsers linearly, and the same list is returned, changed in
                // place.
                if (CacheUsersKt.containsUser(cacheUsers, user.getId())) {
                    user.setSelected(true);
                }
            }
            Iterator<UserSubGroupViewModel> iterator = userGroupViewModel.getListSub().iterator();
            while (iterator.hasNext()) {
                for (UserViewModel subGroupUser : iterator.next().getListUser()) {
                    if (CacheUsersKt.containsUser(cacheUsers, subGroupUser.getId())) {
                        subGroupUser.setSelected(true);
                    }
                }
            }
        }
        return groups;
    }
}
