package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lookups on a Gson JsonObject used by the keyed-object deserializers.
 */
public final class JsonObjectUtils {

    /**
     * Only static lookups; no instances.
     */
    private JsonObjectUtils() {
    }

    /**
     * The child under key when it is a JSON object; null when it is absent or of another kind
     * (array, primitive, JSON null).
     */
    public static JsonObject getObject(JsonObject o, String key) {
        // Both parameters are checked before the lookup, so a null o or key throws instead of
        // returning null.
        Intrinsics.checkNotNullParameter(o, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement child = o.get(key);
        return child instanceof JsonObject ? (JsonObject) child : null;
    }
}
