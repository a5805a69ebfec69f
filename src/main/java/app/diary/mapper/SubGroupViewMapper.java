/*
 * Converts a subgroup record into its view model and gives each member an index that ties it to
 * both its enclosing group and its subgroup. GroupViewMapper calls it once per subgroup with those
 * two positions.
 */
package app.diary.mapper;

import app.diary.entity.UserSubGroupEntity;
import app.user.UserEntity;
import app.viewmodel.IndexViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SubGroupViewMapper {
    public final UserViewMapper userMapper;

    public SubGroupViewMapper(UserViewMapper userViewMapper) {
        Intrinsics.checkNotNullParameter(userViewMapper, "userViewMapper");
        this.userMapper = userViewMapper;
    }

    public final UserSubGroupViewModel mapSubGroup(UserSubGroupEntity subs, int groupIndex, int subIndex) {
        Intrinsics.checkNotNullParameter(subs, "subs");
        String groupName = subs.getNameGroup();
        // A missing name becomes an empty string and a missing user list becomes an empty list.
        if (groupName == null) {
            groupName = "";
        }
        Iterable<UserEntity> subUsers = subs.getUsers();
        List<UserViewModel> userViews;
        if (subUsers == null) {
            userViews = null;
        } else {
            List<UserViewModel> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subUsers, 10));
            int index = 0;
            for (UserEntity user : subUsers) {
                int nextIndex = index + 1;
                // Throws once the counter turns negative rather than emitting a negative member
                // position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Subgroup members put -1 in the group member slot and fill the subgroup member
                // and subgroup slots; the first user of subgroup 1 in group 0 gets
                // IndexViewModel(0, -1, 0, 1).
                mapped.add(this.userMapper.toIndexedUserView(user, new IndexViewModel(groupIndex, -1, index, subIndex)));
                index = nextIndex;
            }
            userViews = mapped;
        }
        List<UserViewModel> users = userViews == null ? CollectionsKt.emptyList() : userViews;
        return new UserSubGroupViewModel(groupName, users, false);
    }
}
