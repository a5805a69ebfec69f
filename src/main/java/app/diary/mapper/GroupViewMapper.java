/*
 * Converts a user group record into its view model and gives every user and every subgroup its
 * position within the group. Direct members are mapped through UserViewMapper with an index that
 * names the group and the member slot. Subgroups go to SubGroupViewMapper with the group and
 * subgroup positions, which it uses for their own members.
 */
package app.diary.mapper;

import app.diary.entity.UserGroupEntity;
import app.diary.entity.UserSubGroupEntity;
import app.user.UserEntity;
import app.viewmodel.IndexViewModel;
import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GroupViewMapper {
    public final SubGroupViewMapper subGroupMapper;
    public final UserViewMapper userMapper;

    public GroupViewMapper(UserViewMapper userViewMapper, SubGroupViewMapper userSubGroupViewMapper) {
        Intrinsics.checkNotNullParameter(userViewMapper, "userViewMapper");
        Intrinsics.checkNotNullParameter(userSubGroupViewMapper, "userSubGroupViewMapper");
        this.userMapper = userViewMapper;
        this.subGroupMapper = userSubGroupViewMapper;
    }

    public final UserGroupViewModel mapGroup(UserGroupEntity from, int groupIndex) {
        Intrinsics.checkNotNullParameter(from, "from");
        String groupName = from.getNameGroup();
        // A missing name becomes an empty string, and missing user or subgroup lists become empty
        // lists, so the view model gets no nulls for these.
        if (groupName == null) {
            groupName = "";
        }
        Iterable<UserEntity> users = from.getUsers();
        List<UserSubGroupViewModel> subGroupViews = null;
        List<UserViewModel> userViews;
        if (users == null) {
            userViews = null;
        } else {
            userViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            int index = 0;
            for (UserEntity user : users) {
                int nextIndex = index + 1;
                // index turns negative only after Integer.MAX_VALUE items; this check throws
                // instead of handing out a negative position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Direct members fill the member slot and put -1 in both subgroup slots; the third
                // user of group 2 gets IndexViewModel(2, 2, -1, -1).
                userViews.add(this.userMapper.toIndexedUserView(user, new IndexViewModel(groupIndex, index, -1, -1)));
                index = nextIndex;
            }
        }
        if (userViews == null) {
            userViews = CollectionsKt.emptyList();
        }
        Iterable<UserSubGroupEntity> subgroups = from.getSubgroups();
        if (subgroups != null) {
            subGroupViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subgroups, 10));
            int index = 0;
            for (UserSubGroupEntity subgroup : subgroups) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each subgroup gets its position in this group, counting from 0 in the order the
                // subgroups are listed.
                subGroupViews.add(this.subGroupMapper.mapSubGroup(subgroup, groupIndex, index));
                index = nextIndex;
            }
        }
        // The last argument is always false for a freshly mapped group.
        return new UserGroupViewModel(groupName, userViews, subGroupViews != null ? subGroupViews : CollectionsKt.emptyList(), false);
    }
}
