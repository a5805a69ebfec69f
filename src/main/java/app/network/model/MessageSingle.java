/*
 * Gson holder for the single message of a message-info answer. The no-argument constructor leaves
 * it null, as a missing message key would, and equality and hashing rest on that message alone.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * The getmessageinfo answer: one message.
 */
public final class MessageSingle {

    @SerializedName("message")
    private final MessageModel _message;

    public MessageSingle() {
        this(null);
    }

    public MessageSingle(MessageModel message) {
        this._message = message;
    }

    public MessageModel getMessage() {
        return _message;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MessageSingle && Objects.equals(_message, ((MessageSingle) o)._message));
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, matching the fact that two empty answers are equal.
        return _message == null ? 0 : _message.hashCode();
    }

    @Override
    public String toString() {
        return "MessageSingle(message=" + _message + ")";
    }
}
