/*
 * Converts user groups from network to database form and from database to UI form, handing each
 * user to UserMapper and each group's subgroups to SubGroupMapper. The plural methods accept a
 * possibly null list and map every group, in order, through the single-group method. They return
 * an empty list for null input. Both mappers are injected once and reused by every call.
 */
package mapper;

import app.model.db.UserDbModel;
import app.model.db.UserGroupDbModel;
import app.diary.entity.UserGroupEntity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.network.model.User;
import app.network.model.UserGroup;

public final class GroupMapper {
  public final UserMapper userMapper;
  public final SubGroupMapper subGroupMapper;

  public GroupMapper(UserMapper userMapper, SubGroupMapper subGroupMapper) {
    Intrinsics.checkNotNullParameter(userMapper, "userMapper");
    Intrinsics.checkNotNullParameter(subGroupMapper, "subGroupMapper");
    this.userMapper = userMapper;
    this.subGroupMapper = subGroupMapper;
  }

  /**
   * Reads the group name twice with the same empty-string default: once for the stored group, and
   * once as the name passed to toSubGroups together with the subgroups.
   */
  public final UserGroupDbModel fromApiGroup(UserGroup from) {
    List list;
    Intrinsics.checkNotNullParameter(from, "from");

    String nameGroupHelper = from.getName();
    if (nameGroupHelper == null) {
      nameGroupHelper = "";
    }
    String key = from.getKey();

    Iterable usersToConvert = from.getUsers();

    List temp = null;
    // A null user list is kept as null in the result, while a null subgroup list is replaced by an
    // empty one before conversion.
    if (usersToConvert != null) {
      temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(usersToConvert, 10));

      for (Object it : usersToConvert) {
        User userItem = (User) it;

        temp.add(userMapper.toUser(userItem));
      }
    }
    List users = temp;


    List subGroupsFromGroup = from.getSubgroups();
    if (subGroupsFromGroup == null) {
      list = CollectionsKt.emptyList();
    } else {
      list = subGroupsFromGroup;
    }

    String groupName = from.getName();
    if(groupName == null){
      groupName = "";}
    List subgroups = subGroupMapper.toSubGroups(list, groupName);

    return new UserGroupDbModel(nameGroupHelper, key, users, subgroups);
  }

  /**
   * Mirrors fromApiGroup: users go through toUserEntity and stay null when absent, subgroups
   * default to empty before toDisplaySubGroups, and the name and key pass through unchanged.
   */
  public final UserGroupEntity toUiGroup(UserGroupDbModel from) {

    List displayUserGroups;
    String key;
    Intrinsics.checkNotNullParameter(from, "from");

    String nameGrp = from.getNameGroup();

    key = from.getKey();

    List mapped = null;
    Iterable users = from.getUsers();
    if (users != null) {
      mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));

      for (Object it : users) {
        UserDbModel userItem = (UserDbModel) it;

        mapped.add(userMapper.toUserEntity(userItem));
      }
    }
    displayUserGroups = mapped;

    List subgroupUI = subGroupMapper.toDisplaySubGroups(from.getSubgroups() == null ? CollectionsKt.emptyList() : from.getSubgroups());

    return new UserGroupEntity(nameGrp, key, displayUserGroups, subgroupUI);
  }

  /**
   * A null list and an empty list both give an empty result; two groups give two stored groups in
   * the same order.
   */
  public final List<UserGroupDbModel> fromApiGroups(List<UserGroup> from) {
    ArrayList allSubGroups = null;

    if (from != null) {
      allSubGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));
      Iterator iterator = from.iterator();

      while (iterator.hasNext()) {
        UserGroup userGroup = (UserGroup) iterator.next();
        allSubGroups.add(fromApiGroup(userGroup));
      }
    }

    return allSubGroups == null ? CollectionsKt.emptyList() : allSubGroups;
  }

  public final List<UserGroupEntity> toUiGroups(List<UserGroupDbModel> from) {
    ArrayList ui = null;

    if (from != null) {
      ui = new ArrayList(CollectionsKt.collectionSizeOrDefault(from, 10));

      Iterator iter = from.iterator();
      while (iter.hasNext()) {
        UserGroupDbModel hwItem = (UserGroupDbModel) iter.next();
        UserGroupEntity uiConv = toUiGroup(hwItem);
        ui.add(uiConv);
      }
    }
    return ui == null ? CollectionsKt.emptyList() : ui;
  }
}
