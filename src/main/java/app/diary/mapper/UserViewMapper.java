/*
 * Converts between user records and user view models in both directions. The entity-to-view
 * methods share one rule: id is copied unchanged, every other text field turns null into an empty
 * string, and the flag starts false. Only toIndexedUserView sets an index, and group and subgroup
 * mapping rely on it.
 */
package app.diary.mapper;

import app.user.UserEntity;
import app.viewmodel.IndexViewModel;
import app.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewMapper {
    public final UserEntity toUserModel(UserViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Here search is passed fifth and info sixth, the reverse of the view model constructors
        // below, so keep each side's order when changing either.
        return new UserEntity(model.getId(), model.getFirstName(), model.getLastName(), model.getMiddleName(), model.getSearch(), model.getInfo());
    }

    public final UserViewModel toUserView(UserEntity model) {
        Intrinsics.checkNotNullParameter(model, "model");
        String id = model.getId();
        String firstName = model.getFirstName();
        // Nulls become empty strings so the view holds no null name, info or search text; id is
        // passed through without a default.
        if (firstName == null) {
            firstName = "";
        }
        String lastName = model.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        String middleName = model.getMiddleName();
        if (middleName == null) {
            middleName = "";
        }
        String info = model.getInfo();
        if (info == null) {
            info = "";
        }
        String search = model.getSearch();
        if (search == null) {
            search = "";
        }
        // mask 128: the index takes its default value
        return new UserViewModel(id, firstName, lastName, middleName, info, search, false, null, 128, null);
    }

    public final List<UserViewModel> toUserViews(List<UserEntity> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        List<UserViewModel> views = new ArrayList<>();
        // Same field rules as toUserView, applied to each element in input order; the result is a
        // new ArrayList the caller may change.
        for (UserEntity recipient : from) {
            String id = recipient.getId();
            String firstName = recipient.getFirstName();
            if (firstName == null) {
                firstName = "";
            }
            String lastName = recipient.getLastName();
            if (lastName == null) {
                lastName = "";
            }
            String middleName = recipient.getMiddleName();
            if (middleName == null) {
                middleName = "";
            }
            String info = recipient.getInfo();
            if (info == null) {
                info = "";
            }
            String search = recipient.getSearch();
            if (search == null) {
                search = "";
            }
            UserViewModel view = new UserViewModel(id, firstName, lastName, middleName, info, search, false, null, 128, null);
            views.add(view);
        }
        return views;
    }

    public final UserViewModel toIndexedUserView(UserEntity model, IndexViewModel index) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(index, "index");
        String id = model.getId();
        String firstName = model.getFirstName();
        if (firstName == null) {
            firstName = "";
        }
        String lastName = model.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        String middleName = model.getMiddleName();
        if (middleName == null) {
            middleName = "";
        }
        String info = model.getInfo();
        if (info == null) {
            info = "";
        }
        String search = model.getSearch();
        if (search == null) {
            search = "";
        }
        // Unlike toUserView, the given index is stored instead of the default.
        return new UserViewModel(id, firstName, lastName, middleName, info, search, false, index);
    }
}
