/*
 * Flattens a tree of recipient groups into rows appended to the caller's list. Each group adds one
 * row, and only a selected group is expanded. A selected group adds its users first and then its
 * subgroups, and each selected subgroup adds its own users in turn. The rows therefore follow the
 * tree in depth-first order.
 */
package app.view.util;

import com.tornetra.client.model.RecipientType;

import java.util.Iterator;
import java.util.List;

import app.viewmodel.ReceiverViewModel;
import app.viewmodel.UserGroupViewModel;
import app.viewmodel.UserSubGroupViewModel;
import app.viewmodel.UserViewModel;

public final class ExpandableListKt {
   public static final void addGroups(List<ReceiverViewModel> list, List<UserGroupViewModel> items) {
      Iterator<UserGroupViewModel> iterator = items.iterator();

      while(iterator.hasNext()) {
         UserGroupViewModel group = iterator.next();
         // mask 4 leaves the third constructor argument at its default
         list.add(new ReceiverViewModel(group.isSelected(), RecipientType.GROUP, null, 4, null));
         // An unselected group with five users adds only its own row; its users and subgroups are
         // skipped.
         if (group.isSelected()) {
            // Users come before subgroups. For example, a selected group with 2 users and 1
            // unselected subgroup yields group, user, user, subgroup.
            addUsers(list, group.getListUser());
            addSubgroups(list, group.getListSub());
         }
      }

   }

   public static final void addSubgroups(List<ReceiverViewModel> list, List<UserSubGroupViewModel> listSub) {
      Iterator<UserSubGroupViewModel> iterator = listSub.iterator();

      while(iterator.hasNext()) {
         UserSubGroupViewModel subgroup = iterator.next();
         list.add(new ReceiverViewModel(subgroup.isSelected(), RecipientType.SUBGROUP, null, 4, null));
         if (subgroup.isSelected()) {
            addUsers(list, subgroup.getListUser());
         }
      }

   }

   public static final void addUsers(List<ReceiverViewModel> list, List<UserViewModel> listUser) {
      // The empty check only skips creating an iterator; an empty list adds no rows either way.
      if (!listUser.isEmpty()) {
         Iterator<UserViewModel> iterator = listUser.iterator();

         while(iterator.hasNext()) {
            UserViewModel user = iterator.next();
            list.add(new ReceiverViewModel(user.isSelected(), RecipientType.USER, null, 4, null));
         }
      }

   }
}
