/*
 * Converts a network User to a stored UserDbModel, and a stored UserDbModel to a UserEntity, by
 * copying six fields.
 */
package mapper;

import app.model.db.UserDbModel;
import app.network.model.User;
import app.user.UserEntity;
import kotlin.jvm.internal.Intrinsics;

public final class UserMapper {
    public final UserDbModel toUser(User model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return new UserDbModel(model.getName(), model.getFirstName(), model.getLastName(), model.getMiddleName(), model.getSearch(), model.getInfo());
    }

    /**
     * The first slot differs between directions: toUser fills it from getName, and this method
     * fills it from getUserId.
     */
    public final UserEntity toUserEntity(UserDbModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return new UserEntity(model.getUserId(), model.getFirstName(), model.getLastName(), model.getMiddleName(), model.getSearch(), model.getInfo());
    }
}
