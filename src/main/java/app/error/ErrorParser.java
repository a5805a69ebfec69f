package app.error;

import http.HttpBody;

import json.JsonMapper;
import json.JsonTree;

import runtime.Intrinsics;

/**
 * Pulls the string at response.error out of a JSON error body.
 */
public final class ErrorParser {
    public final JsonMapper gson;

    public ErrorParser(JsonMapper gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final String parseError(HttpBody errorBody) {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        try {
            // Reading the body uses it up, so a body that has already been read elsewhere gives
            // nothing to parse here.
            String v = errorBody.string();
            JsonMapper mapper = this.gson;
            JsonTree tree = mapper.fromJson(v, JsonTree.class);
            // A missing key, a value of the wrong type, or malformed JSON all throw, and every
            // such case ends up as a null result.
            return tree.get("response").asObject().get("error").asString();
        } catch (Exception e) {
            return null;
        }
    }
}
