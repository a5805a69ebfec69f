package api.model2;

import com.google.gson.annotations.SerializedName;

/**
 * The inside of the server's envelope: the status, the error text (null on success; the text that
 * app/error/ErrorParser reads from an error body) and the payload under "result".
 */
public final class ApiResult<T> {

    @SerializedName("state")
    private final Integer state;

    @SerializedName("error")
    private final String error;

    /**
     * Filled as the T of the declared reply type, such as ApiResult<MessageList>; an absent
     * "result" key leaves it null.
     */
    @SerializedName("result")
    private final T result;

    public ApiResult(Integer state, String error, T result) {
        this.state = state;
        this.error = error;
        this.result = result;
    }

    public final String getError() {
        return this.error;
    }

    public final T getResult() {
        return this.result;
    }
}
