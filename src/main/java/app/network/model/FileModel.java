package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one attached file or resource. toHomeworkId, when present, names the homework
 * the file belongs to (the diary matches files to homework by it).
 */
public final class FileModel {

    @SerializedName("filename")
    private final String filename;

    @SerializedName("link")
    private final String link;

    /**
     * Integer, not int, so an absent toHomeworkId stays null instead of 0, which would look like a
     * real homework id.
     */
    @SerializedName("toHomeworkId")
    private final Integer toHomeworkId;

    public FileModel(String filename, String link, Integer toHomeworkId) {
        this.filename = filename;
        this.link = link;
        this.toHomeworkId = toHomeworkId;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final String getLink() {
        return this.link;
    }

    public final Integer getToHomeworkId() {
        return this.toHomeworkId;
    }
}
