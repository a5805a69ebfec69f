package app.util;

import android.util.Base64;

public final class Base64Utils {

    /**
     * Base64-encode the given data and return a newly allocated String
     * with the result.
     *
     * @param input The data to be encoded
     * @return A newly allocated String with the new encoding, or null if the input is null
     */
    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }

        // URL-safe alphabet, no padding and no line breaks; for example 3 bytes give 4 characters
        // and 4 bytes give 6.
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
