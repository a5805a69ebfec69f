/*
 * Gson target for a single message. Every field is final and read only through its getter, and the
 * no-argument constructor supplies the defaults that stay when a key is absent from the JSON.
 * Recipients can arrive under two keys held in separate lists. Attachments come in two lists,
 * files and resources, each with its own presence flag. equals compares all thirteen fields and
 * hashCode hashes the same thirteen, so two models parsed from identical JSON are equal.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for one message of the getmessages and getmessageinfo answers. The recipients come
 * under "user_to" or "users_to"; the mapper prefers the first.
 */
public final class MessageModel {

    @SerializedName("id")
    private final String _id;

    @SerializedName("subject")
    private final String _subject;

    @SerializedName("text")
    private final String _text;

    @SerializedName("short_text")
    private final String _shortText;

    /**
     * Gson turns the date value into a Date with the date format or adapter of the Gson instance
     * in use. A missing key leaves it null.
     */
    @SerializedName("date")
    private final Date _date;

    @SerializedName("user_from")
    private final User _userFrom;

    /**
     * Both recipient lists are kept; neither is merged into the other here, so either, both or
     * neither may be filled.
     */
    @SerializedName("user_to")
    private final List<User> _userTo;

    @SerializedName("users_to")
    private final List<User> _usersTo;

    @SerializedName("unread")
    private final boolean _unread;

    /**
     * The flags come from the server as they are and are not derived from the lists, so a flag can
     * be true while its list is null.
     */
    @SerializedName("with_files")
    private final boolean _withFiles;

    @SerializedName("with_resources")
    private final boolean _withResources;

    @SerializedName("files")
    private final List<FileModel> _files;

    @SerializedName("resources")
    private final List<FileModel> _resources;

    /**
     * Values missing from the JSON keep these defaults: id "", the other references null, the
     * flags false.
     */
    public MessageModel() {
        // Passing "" rather than null keeps getId non-null when the id key is absent. An explicit
        // JSON null would still overwrite it.
        this("", null, null, null, null, null, null, null, false, false, false, null, null);
    }

    public MessageModel(String id, String subject, String text, String shortText, Date date, User userFrom, List<User> userTo, List<User> usersTo, boolean unread, boolean withFiles, boolean withResources, List<FileModel> files, List<FileModel> resources) {
        this._id = id;
        this._subject = subject;
        this._text = text;
        this._shortText = shortText;
        this._date = date;
        this._userFrom = userFrom;
        this._userTo = userTo;
        this._usersTo = usersTo;
        this._unread = unread;
        this._withFiles = withFiles;
        this._withResources = withResources;
        this._files = files;
        this._resources = resources;
    }

    public String getId() {
        return _id;
    }

    public String getSubject() {
        return _subject;
    }

    public String getText() {
        return _text;
    }

    public String getShortText() {
        return _shortText;
    }

    public Date getDate() {
        return _date;
    }

    public User getUserFrom() {
        return _userFrom;
    }

    public List<User> getUserTo() {
        return _userTo;
    }

    public List<User> getUsersTo() {
        return _usersTo;
    }

    public boolean getUnread() {
        return _unread;
    }

    public boolean getWithFiles() {
        return _withFiles;
    }

    public boolean getWithResources() {
        return _withResources;
    }

    public List<FileModel> getFiles() {
        return _files;
    }

    public List<FileModel> getResources() {
        return _resources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageModel)) {
            return false;
        }
        MessageModel other = (MessageModel) o;
        // Objects.equals treats two nulls as equal, so two models that both lack a subject still
        // match when the rest agree.
        return Objects.equals(_id, other._id)
                && Objects.equals(_subject, other._subject)
                && Objects.equals(_text, other._text)
                && Objects.equals(_shortText, other._shortText)
                && Objects.equals(_date, other._date)
                && Objects.equals(_userFrom, other._userFrom)
                && Objects.equals(_userTo, other._userTo)
                && Objects.equals(_usersTo, other._usersTo)
                && _unread == other._unread
                && _withFiles == other._withFiles
                && _withResources == other._withResources
                && Objects.equals(_files, other._files)
                && Objects.equals(_resources, other._resources);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three booleans and hashes all thirteen values as one array, with
        // null entries adding 0. It agrees with equals because it reads exactly the fields that
        // equals compares.
        return Objects.hash(_id, _subject, _text, _shortText, _date, _userFrom, _userTo, _usersTo, _unread, _withFiles,
                _withResources, _files, _resources);
    }

    @Override
    public String toString() {
        return "MessageModel(id=" + _id + ", subject=" + _subject + ", text=" + _text + ", shortText=" + _shortText + ", date=" + _date
                + ", userFrom=" + _userFrom + ", userTo=" + _userTo + ", usersTo=" + _usersTo + ", unread=" + _unread + ", withFiles=" + _withFiles
                + ", withResources=" + _withResources + ", files=" + _files + ", resources=" + _resources + ")";
    }
}
