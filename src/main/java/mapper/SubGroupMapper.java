/*
 * Converts user sub-groups from network models to stored models, and from stored models to display
 * entities. Each member is mapped with the injected UserMapper: toUser when storing and
 * toUserEntity when displaying. Storing derives an id for each sub-group from the group name the
 * caller supplies; display drops that id and keeps only the sub-group name and its members.
 */
package mapper;

import app.model.db.UserDbModel;
import app.model.db.UserSubGroupDbModel;
import app.diary.entity.UserSubGroupEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.network.model.User;
import app.network.model.UserSubgroup;
import app.user.UserEntity;

public final class SubGroupMapper {
    public final UserMapper userMapper;

    public SubGroupMapper(UserMapper userMapper) {
        this.userMapper = userMapper;
    }

    /**
     * A null subGroup list throws when it is iterated; a sub-group whose user list is null is
     * stored with null users.
     */
    public final List<UserSubGroupDbModel> toSubGroups(List<UserSubgroup> subGroup, String name) {
        List<UserSubGroupDbModel> userSubGroupDbModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subGroup, 10));
        // stringPlus writes a null name as the text null. So sub-group A in group 5B gets the id
        // A5B, a nameless one gets null5B, and two sub-groups with the same name get the same id.
        for (UserSubgroup it : subGroup) {
            // The sub-group id is its own name followed by the group name.
            String idSubGroup = Intrinsics.stringPlus(it.getName(), name);
            String nameGroup = it.getName();
            List<User> users = it.getUsers();
            List<UserDbModel> usersList = null;
            if (users != null) {
                usersList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
                for (User user : users) {
                    usersList.add(userMapper.toUser(user));
                }
            }
            userSubGroupDbModels.add(new UserSubGroupDbModel(idSubGroup, nameGroup, usersList));
        }
        return userSubGroupDbModels;
    }

    /**
     * Maps stored sub-groups for display; the stored id is not passed on, and the entity takes the
     * users before the name.
     */
    public final List<UserSubGroupEntity> toDisplaySubGroups(List<UserSubGroupDbModel> subGroup) {
        List<UserSubGroupEntity> userSubGroupEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subGroup, 10));
        for (UserSubGroupDbModel userSubGroupDB : subGroup) {
            String nameGroup = userSubGroupDB.getNameGroup();
            List<UserDbModel> userDbModels = userSubGroupDB.getUsers();
            List<UserEntity> usersList = null;
            if (userDbModels != null) {
                usersList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userDbModels, 10));
                for (UserDbModel it : userDbModels) {
                    usersList.add(userMapper.toUserEntity(it));
                }
            }
            userSubGroupEntities.add(new UserSubGroupEntity(usersList, nameGroup));
        }
        return userSubGroupEntities;
    }

}
