package app.user;

import lombok.NonNull;
import lombok.Value;

@Value
public class UserEntity {
    /**
     * The Lombok-generated constructor throws NullPointerException for a null id.
     */
    @NonNull
    private String id;
    private String firstName;
    private String lastName;
    private String middleName;
    private String search;
    private String info;
}
