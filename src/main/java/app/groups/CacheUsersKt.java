/*
 * Static list helpers for user view models: an id lookup and a filter keeping selected users,
 * which CacheUserHelper uses to read and restore selections in group trees.
 */
package app.groups;

import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUsersKt {
    public static final boolean containsUser(List<UserViewModel> list, String search) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(search, "search");
        // Linear scan; areEqual is null-safe, so a user with a null id never matches the non-null
        // search.
        for (UserViewModel user : list) {
            if (Intrinsics.areEqual(search, user.getId())) {
                return true;
            }
        }
        return false;
    }

    public static final List<UserViewModel> filterCachedUsers(List<UserViewModel> list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (((UserViewModel) next).isSelected()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static final List getCachedUsers(List list) {
        return filterCachedUsers(list);
    }
}
