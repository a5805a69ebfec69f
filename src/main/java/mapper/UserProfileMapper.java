package mapper;

import app.diary.entity.ProfileEntity;
import app.profile2.ProfileNwModel;

/**
 * Maps the profile network model straight into the display entity, field by field in constructor
 * order.
 */
public final class UserProfileMapper {
    public final ProfileEntity toUserProfile(ProfileNwModel from) {
        // The last field is not filled from the network model.
        return new ProfileEntity(
                from.getId(),
                from.getFullName(),
                from.getFirstName(),
                from.getLastName(),
                from.getMiddleName(),
                from.getGender(),
                from.getCity(),
                from.getAge(),
                from.getEmail(),
                from.getUploadFileUrl(),
                from.getVendor(),
                null
        );
    }
}
