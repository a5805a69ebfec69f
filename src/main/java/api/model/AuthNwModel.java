/*
 * Holds one authentication token read from the JSON key "token", with value equality on that
 * token. The no-argument constructor leaves the token null, so Gson can fill it by key.
 */
package api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AuthNwModel {
    @SerializedName("token")
    private final String token;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AuthNwModel && Intrinsics.areEqual(this.token, ((AuthNwModel) obj).token);
    }

    @Override
    public int hashCode() {
        String str = this.token;
        // A null token hashes to 0, which matches equals, where two null tokens count as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "AuthNwModel(authToken=" + this.token + ")";
    }

    public AuthNwModel() {
        this(null, 1, null);
    }

    public final String getToken() {
        return this.token;
    }

    // Bit 0 of the mask selects the default (null) token.
    public AuthNwModel(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str);
    }

    public AuthNwModel(String token) {
        this.token = token;
    }
}
