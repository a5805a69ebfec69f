/*
 * Gson holder for the receiver groups a message can be addressed to. The no-argument constructor
 * leaves the list null, as a missing groups key would, and equality, hashing and the text form
 * follow that list alone.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

/**
 * The getmessagereceivers answer: the receiver groups.
 */
public final class ReceiverResultModel {

    @SerializedName("groups")
    private final List<UserGroup> _groups;

    public ReceiverResultModel() {
        this(null);
    }

    public ReceiverResultModel(List<UserGroup> groups) {
        this._groups = groups;
    }

    public List<UserGroup> getGroups() {
        return _groups;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ReceiverResultModel && Objects.equals(_groups, ((ReceiverResultModel) o)._groups));
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, so a fresh instance and an answer without groups hash the same.
        return _groups == null ? 0 : _groups.hashCode();
    }

    @Override
    public String toString() {
        return "ReceiverResultModel(groups=" + _groups + ")";
    }
}
