package api.model2;

import com.google.gson.annotations.SerializedName;

/**
 * The school server's JSON envelope: every reply sits under the "response" key, which holds an
 * {@link ApiResult}.
 */
public final class Response<T> {

    /**
     * A reply without the "response" key leaves this null.
     */
    @SerializedName("response")
    private final T response;

    public Response(T response) {
        this.response = response;
    }

    public final T getResponse() {
        return this.response;
    }
}
