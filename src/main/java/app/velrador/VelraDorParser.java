/*
 * hasAuthParams screens a url for an auth marker, and parse pulls the token, vendor and login
 * query parameters into an immutable VelraDorData value. parse never returns null: if any of the
 * three is missing, every field comes back empty, which VelraDorSource treats as an invalid
 * session. VelraDorData compares, hashes and prints by its three fields.
 */
package app.velrador;

import android.net.Uri;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Извлекает данные авторизации из url
 */
public final class VelraDorParser {
    static {
        new Companion(null);
    }

    /**
     * Case-sensitive substring search over the whole url rather than a query parse, so "vendor" in
     * a path segment also makes this true.
     */
    public final boolean hasAuthParams(String url) {
        StringsKt.contains((CharSequence) url, (CharSequence) "token", false);
        StringsKt.contains((CharSequence) url, (CharSequence) "expires", false);
        // результат определяет только наличие "vendor"
        return StringsKt.contains((CharSequence) url, (CharSequence) "vendor", false);
    }

    public final VelraDorParser.VelraDorData parse(String url) {
        // Android Uri.parse does no validation; getQueryParameter returns the decoded value, or
        // null when the key is absent.
        Uri uri = Uri.parse(url);
        String token = uri.getQueryParameter("token");
        String vendor = uri.getQueryParameter("vendor");
        String login = uri.getQueryParameter("login");
        // All or nothing: token=abc and vendor=v1 without login gives VelraDorData with three
        // empty strings, never a partly filled value.
        return token !=null && vendor != null &&  login != null
                ? new VelraDorParser.VelraDorData(token, vendor, login)
                : new VelraDorParser.VelraDorData("", "", "");
    }

    public static final class VelraDorData {
        public final String getToken() {
            return this.token;
        }

        public final String getVendor() {
            return this.vendor;
        }

        public final String getLogin() {
            return this.login;
        }

        public final String token;
        public final String vendor;
        public final String login;

        public VelraDorData(String token, String vendor, String login) {
            this.token = token;
            this.vendor = vendor;
            this.login = login;
        }

        /**
         * Uses null-tolerant Intrinsics.areEqual for each field; the same reference is equal at
         * once.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof VelraDorParser.VelraDorData)) {
                    return false;
                } else {
                    VelraDorParser.VelraDorData other = (VelraDorParser.VelraDorData)o;
                    if (!Intrinsics.areEqual(this.token, other.token)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.vendor, other.vendor)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.login, other.login)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines field hashes with multiplier 31, so hashes 1, 2 and 3 give (1*31+2)*31+3 =
            // 1026. Fields must be non-null here, which parse always ensures.
            return ((this.token.hashCode() * 31 + this.vendor.hashCode()) * 31 + this.login.hashCode());
        }

        @Override
        public java.lang.String toString() {
            // Output looks like VelraDorData(token=t, vendor=v, login=l), with field values
            // written as they are.
            java.lang.StringBuilder builder = new StringBuilder();
            builder.append("VelraDorData(token=");
            builder.append(this.token);
            builder.append(", vendor=");
            builder.append(this.vendor);
            builder.append(", login=");
            builder.append(this.login);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
