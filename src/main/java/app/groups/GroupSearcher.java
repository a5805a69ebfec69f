/*
 * Filters a group tree by a text query. searchGroups wraps filterGroups in a deferred Single, and
 * nothing runs until it is subscribed; filterGroups applies filterUsers to each group's direct
 * users and filterSubgroups to its subgroups, then rebuilds only the groups with something left.
 * Rebuilt groups and subgroups are new objects, but the users inside them are the same instances
 * as in the input, so selection changes made on results reach the source tree.
 */
package app.groups;

import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSearcher {
    public final Single<List<UserGroupViewModel>> searchGroups(String search, List<UserGroupViewModel> groups) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(groups, "groups");
        // fromCallable runs the filtering on subscription, again for each subscriber, and delivers
        // any exception it throws as an error.
        Single<List<UserGroupViewModel>> single = Single.fromCallable(() -> filterGroups(search, groups, this));
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable {\n         …archedGroup\n            }");
        return single;
    }

    // A blank search keeps all groups; otherwise groups without matching users or subgroups are dropped.
    public static final List<UserGroupViewModel> filterGroups(String search, List groups, GroupSearcher groupSearcher) {
        Intrinsics.checkNotNullParameter(search, "$search");
        Intrinsics.checkNotNullParameter(groups, "$groups");
        Intrinsics.checkNotNullParameter(groupSearcher, "this$0");
        // A blank query returns the input list itself, not a copy; a query of only spaces counts
        // as blank.
        if (StringsKt.isBlank(search)) {
            return groups;
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            UserGroupViewModel userGroupViewModel = (UserGroupViewModel) iterator.next();
            List<UserViewModel> filterUsers = groupSearcher.filterUsers(search, userGroupViewModel.getListUser());
            List<UserSubGroupViewModel> filterSubgroups = groupSearcher.filterSubgroups(search, userGroupViewModel.getListSub());
            boolean isEmpty = filterSubgroups.isEmpty();
            // A group survives if either its direct users or any subgroup matched; a group whose
            // only match sits in a subgroup is kept with an empty direct user list.
            if (!isEmpty || !filterUsers.isEmpty()) {
                arrayList.add(new UserGroupViewModel(userGroupViewModel.getName(), filterUsers, filterSubgroups, true));
            }
        }
        return arrayList;
    }

    public final List<UserSubGroupViewModel> filterSubgroups(String query, List<UserSubGroupViewModel> subGroups) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = subGroups.iterator();
        while (iterator.hasNext()) {
            UserSubGroupViewModel userSubGroupViewModel = (UserSubGroupViewModel) iterator.next();
            // Subgroups without users are skipped up front, and a kept subgroup is rebuilt holding
            // only its matching users.
            if (!userSubGroupViewModel.getListUser().isEmpty()) {
                List<UserViewModel> filterUsers = filterUsers(query, userSubGroupViewModel.getListUser());
                if (!filterUsers.isEmpty()) {
                    arrayList.add(new UserSubGroupViewModel(userSubGroupViewModel.getName(), filterUsers, true));
                }
            }
        }
        return arrayList;
    }

    public final List<UserViewModel> filterUsers(String query, List<UserViewModel> users) {
        ArrayList arrayList = new ArrayList();
        for (Object next : users) {
            String search = ((UserViewModel) next).getSearch();
            boolean matches = false;
            // Matching is a case-insensitive substring test under Locale.ROOT: query "Ann" matches
            // search text "Joanna Smith". A user with null search text never matches.
            if (search != null) {
                String lowerCase = search.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerCase2 = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                matches = StringsKt.contains(lowerCase, lowerCase2, false);
            }
            if (matches) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
