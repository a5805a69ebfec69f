/*
 * Holds one announcement as Gson reads it from JSON: ids, texts, dates, sender, recipients, read
 * state, and attached file and resource lists. Every field is final and set once, either by the
 * thirteen-argument constructor or by Gson on top of the defaults from the no-arg constructor.
 * equals, hashCode and toString all cover the same thirteen fields, so a new field must be added
 * to each of them and to the constructor.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class AnnouncementModel {

    /**
     * The JSON key date_actual_before fills _dateTo and date fills _dateFrom. The getters return
     * these mutable Date objects themselves, so a caller changing one changes the model.
     */
    @SerializedName("date_actual_before")
    private final Date _dateTo;

    @SerializedName("date")
    private final Date _dateFrom;

    @SerializedName("files")
    private final List<FileModel> _files;

    /**
     * with_files and with_resources are separate server flags. Nothing here checks them against
     * whether the files or resources lists are empty.
     */
    @SerializedName("with_files")
    private final boolean _hasFiles;

    @SerializedName("with_resources")
    private final boolean _hasResources;

    @SerializedName("id")
    private final String _id;

    @SerializedName("resources")
    private final List<FileModel> _resources;

    @SerializedName("short_text")
    private final String _shortText;

    @SerializedName("subject")
    private final String _subject;

    @SerializedName("text")
    private final String _text;

    @SerializedName("user_from")
    private final User _userFrom;

    @SerializedName("users_to")
    private final String _usersTo;

    @SerializedName("unread")
    private final boolean _isUnread;

    /**
     * Starts the id as an empty string, every other reference as null and the booleans as false.
     * Keys absent from the JSON keep these values, and the non-null id lets hashCode run when the
     * id key is missing.
     */
    public AnnouncementModel() {
        this("", null, null, null, null, null, null, null, false, false, false, null, null);
    }

    /**
     * Parameter order differs from field order: dateTo comes before dateFrom, and the three
     * booleans run isUnread, hasFiles, hasResources. Swapping neighbours of the same type still
     * compiles.
     */
    public AnnouncementModel(String id, String subject, String text, String shortText, Date dateTo, Date dateFrom, User userFrom, String usersTo, boolean isUnread, boolean hasFiles, boolean hasResources, List<FileModel> files, List<FileModel> resources) {
        this._id = id;
        this._subject = subject;
        this._text = text;
        this._shortText = shortText;
        this._dateTo = dateTo;
        this._dateFrom = dateFrom;
        this._userFrom = userFrom;
        this._usersTo = usersTo;
        this._isUnread = isUnread;
        this._hasFiles = hasFiles;
        this._hasResources = hasResources;
        this._files = files;
        this._resources = resources;
    }

    public Date getDateFrom() {
        return _dateFrom;
    }

    public Date getDateTo() {
        return _dateTo;
    }

    public List<FileModel> getFiles() {
        return _files;
    }

    public boolean getWithFiles() {
        return _hasFiles;
    }

    public boolean getWithResources() {
        return _hasResources;
    }

    public String getAnnouncementId() {
        return _id;
    }

    public List<FileModel> getResources() {
        return _resources;
    }

    public String getShortText() {
        return _shortText;
    }

    public String getSubject() {
        return _subject;
    }

    public String getText() {
        return _text;
    }

    public User getUserFrom() {
        return _userFrom;
    }

    public String getUsersTo() {
        return _usersTo;
    }

    public boolean isUnread() {
        return _isUnread;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnouncementModel)) {
            return false;
        }
        AnnouncementModel other = (AnnouncementModel) o;
        // All thirteen fields take part. References go through Objects.equals, so two nulls match,
        // and the booleans compare with ==.
        return Objects.equals(_id, other._id)
                && Objects.equals(_subject, other._subject)
                && Objects.equals(_text, other._text)
                && Objects.equals(_shortText, other._shortText)
                && Objects.equals(_dateTo, other._dateTo)
                && Objects.equals(_dateFrom, other._dateFrom)
                && Objects.equals(_userFrom, other._userFrom)
                && Objects.equals(_usersTo, other._usersTo)
                && _isUnread == other._isUnread
                && _hasFiles == other._hasFiles
                && _hasResources == other._hasResources
                && Objects.equals(_files, other._files)
                && Objects.equals(_resources, other._resources);
    }

    @Override
    public int hashCode() {
        // _id is dereferenced without a null check, so hashCode needs a non-null id. The other
        // references add 0 when null, and each boolean adds 1 or 0 after the multiply by 31.
        int result = _id.hashCode();
        result = result * 31 + (_subject == null ? 0 : _subject.hashCode());
        result = result * 31 + (_text == null ? 0 : _text.hashCode());
        result = result * 31 + (_shortText == null ? 0 : _shortText.hashCode());
        result = result * 31 + (_dateTo == null ? 0 : _dateTo.hashCode());
        result = result * 31 + (_dateFrom == null ? 0 : _dateFrom.hashCode());
        result = result * 31 + (_userFrom == null ? 0 : _userFrom.hashCode());
        result = result * 31 + (_usersTo == null ? 0 : _usersTo.hashCode());
        result = result * 31 + (_isUnread ? 1 : 0);
        result = result * 31 + (_hasFiles ? 1 : 0);
        result = result * 31 + (_hasResources ? 1 : 0);
        result = result * 31 + (_files == null ? 0 : _files.hashCode());
        return result * 31 + (_resources == null ? 0 : _resources.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field, full text included, in constructor order.
        return "AnnouncementModel(id=" + _id + ", subject=" + _subject + ", text=" + _text + ", shortText=" + _shortText + ", dateTo=" + _dateTo
                + ", dateFrom=" + _dateFrom + ", userFrom=" + _userFrom + ", usersTo=" + _usersTo + ", isUnread=" + _isUnread + ", hasFiles=" + _hasFiles
                + ", hasResources=" + _hasResources + ", files=" + _files + ", resources=" + _resources + ")";
    }
}
