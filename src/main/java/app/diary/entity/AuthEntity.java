/*
 * Pairs an auth token with a user password, both required non-null by the main constructor. equals
 * and hashCode combine both strings, and a second constructor supplies a default when the password
 * argument is omitted.
 */
package app.diary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthEntity {
    public final String authToken;
    public final String userPassword;

    public AuthEntity(String authToken2, String userPassword2) {
        Intrinsics.checkNotNullParameter(authToken2, "authToken");
        Intrinsics.checkNotNullParameter(userPassword2, "userPassword");
        this.authToken = authToken2;
        this.userPassword = userPassword2;
    }

    /**
     * Only the token has a getter; the password is read through its public field.
     */
    public final String getAuthToken() {
        return this.authToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthEntity)) {
            return false;
        }
        AuthEntity authEntity = (AuthEntity) obj;
        if (!Intrinsics.areEqual((Object) this.authToken, (Object) authEntity.authToken) || !Intrinsics.areEqual((Object) this.userPassword, (Object) authEntity.userPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: token "a" and password "b" give 97 * 31 + 98 = 3105.
        return (this.authToken.hashCode() * 31) + this.userPassword.hashCode();
    }

    @Override
    public String toString() {
        String str = this.authToken;
        return "AuthEntity(authToken=" + str + ", userPassword=" + this.userPassword + ")";
    }

    // Default-argument constructor: bit 2 replaces the password with an empty string.
    public AuthEntity(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // A mask of 0 or 1 keeps str2 because bit 2 is clear. The token has no default, so a null
        // str still fails the null check in the main constructor.
        this(str, (i & 2) != 0 ? "" : str2);
    }
}
