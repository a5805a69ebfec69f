/*
 * Wraps the notices list and the unread total that Gson reads from JSON, with value equality,
 * hashing and a string form.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

public final class AnnouncementList {

    @SerializedName("notices")
    private final List<AnnouncementModel> _notices;

    /**
     * total_unread is kept as the String received, with no parsing. getTotalUnread returns it
     * unchanged.
     */
    @SerializedName("total_unread")
    private final String _totalUnread;

    /**
     * Starts both fields null so Gson has an instance to fill. Any key missing from the JSON stays
     * null.
     */
    public AnnouncementList() {
        this(null, null);
    }

    public AnnouncementList(List<AnnouncementModel> list, String unreadCount) {
        this._notices = list;
        this._totalUnread = unreadCount;
    }

    public List<AnnouncementModel> getNotices() {
        return _notices;
    }

    public String getTotalUnread() {
        return _totalUnread;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnouncementList)) {
            return false;
        }
        AnnouncementList other = (AnnouncementList) o;
        return Objects.equals(_notices, other._notices) && Objects.equals(_totalUnread, other._totalUnread);
    }

    @Override
    public int hashCode() {
        // Example: notices null and total "3" gives 0 * 31 + "3".hashCode(), which is 51.
        int result = _notices == null ? 0 : _notices.hashCode();
        return result * 31 + (_totalUnread == null ? 0 : _totalUnread.hashCode());
    }

    @Override
    public String toString() {
        return "AnnouncementList(list=" + _notices + ", unreadCount=" + _totalUnread + ")";
    }
}
