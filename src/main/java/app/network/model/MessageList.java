/*
 * Gson holder for one page of messages. The no-argument constructor leaves the list null, as a
 * missing messages key would, and equality and hashing follow the list alone.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

/**
 * One page of a message folder, as the getmessages answer carries it.
 */
public final class MessageList {

    @SerializedName("messages")
    private final List<MessageModel> _messages;

    /**
     * Delegates to the one-argument constructor with null, so the final field is assigned in only
     * one place.
     */
    public MessageList() {
        this(null);
    }

    public MessageList(List<MessageModel> messages) {
        this._messages = messages;
    }

    public List<MessageModel> getMessages() {
        return _messages;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MessageList && Objects.equals(_messages, ((MessageList) o)._messages));
    }

    @Override
    public int hashCode() {
        return _messages == null ? 0 : _messages.hashCode();
    }

    @Override
    public String toString() {
        return "MessageList(messages=" + _messages + ")";
    }
}
