/*
 * Copies a network profile into a ProfileEntity field by field, with no defaults or parsing, so
 * nulls from the network model pass through.
 */
package mapper;

import app.diary.entity.ProfileEntity;
import app.profile2.ProfileNwModel;

public final class UserProfileMapper {
    /**
     * The arguments are positional, so adding a field means matching the ProfileEntity constructor
     * order.
     */
    public final ProfileEntity toUserProfile(ProfileNwModel from) {
        // The last field is not filled from the network model.
        return new ProfileEntity(
                from.getId(),
                from.getFullName(),
                from.getLastName(),
                from.getFirstName(),
                from.getMiddleName(),
                from.getUploadFileUrl(),
                from.getGender(),
                from.getAge(),
                from.getCity(),
                from.getEmail(),
                from.getVendor(),
                null
        );
    }
}
