/*
 * Wraps the unread total that Gson reads from the JSON key total. As an Integer it stays null when
 * the key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class UnreadMessageCount {

    @SerializedName("total")
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnreadMessageCount)) {
            return false;
        }
        UnreadMessageCount other = (UnreadMessageCount) o;
        return Objects.equals(total, other.total);
    }

    @Override
    public int hashCode() {
        // An Integer hashes to its own value, so a total of 5 hashes to 5 and a null total to 0.
        return total == null ? 0 : total.hashCode();
    }

    @Override
    public String toString() {
        return "UnreadMessageCount(total=" + total + ")";
    }
}
