/*
 * Extracts the text at response.error from a JSON error body; for example,
 * {"response":{"error":"Bad login"}} gives Bad login. Reading the body consumes it.
 */
package app.error;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorParser {
    public final Gson gson;

    public ErrorParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final String parseError(ResponseBody errorBody) {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        try {
            String v = errorBody.string();
            Gson mapper = this.gson;
            JsonObject tree = mapper.fromJson(v, JsonObject.class);
            // Any failure, such as a read error, invalid JSON, a missing key or a non-object
            // value, is caught and turns into null.
            return tree.get("response").getAsJsonObject().get("error").getAsString();
        } catch (Exception e) {
            return null;
        }
    }
}
