/*
 * Describes one extra-day lesson entry as Gson reads it. It holds times, a name, a number, a
 * topic, a sort index, and lists of homework, marks, files and resources. Unlike DiaryItem, its
 * homework arrives as a JSON array rather than an object. The class declares no constructor or
 * setters, so fields start at null (0 for sort) and are written through Gson's reflective field
 * access. equals and hashCode cover all ten fields.
 */
package app.network.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import marks.MarkNwModel;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryExtraItem {

    /**
     * Marks attached to this lesson, typed as MarkNwModel from the marks package.
     */
    @SerializedName("assessments")
    private List<MarkNwModel> assessments;

    @SerializedName("endtime")
    private String endTime;

    @SerializedName("files")
    private List<FileModel> files;

    /**
     * Read from a JSON array, so entries keep the order they had in the payload.
     */
    @SerializedName("homework")
    private List<HomeWorkNwModel> homework;

    @SerializedName("name")
    private String name;

    /**
     * Kept as text, so any numeric comparison needs parsing by the caller.
     */
    @SerializedName("num")
    private String num;

    @SerializedName("resources")
    private List<FileModel> resources;

    /**
     * A primitive int. When the key is absent it stays 0, so a missing value and an explicit zero
     * cannot be told apart.
     */
    @SerializedName("sort")
    private int sort;

    /**
     * Time strings are stored as received; nothing here parses or validates them.
     */
    @SerializedName("starttime")
    private String startTime;

    @SerializedName("topic")
    private String topic;

    public final String getEndTime() {
        return this.endTime;
    }

    public final List<FileModel> getFiles() {
        return this.files;
    }

    public final List<HomeWorkNwModel> getHomework() {
        return this.homework;
    }

    public final List<MarkNwModel> getAssessments() {
        return this.assessments;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryExtraItem)) {
            return false;
        }
        DiaryExtraItem diaryExtraItem = (DiaryExtraItem)obj;
        // Checks the collections first, then the strings, then sort, the same order in which
        // hashCode folds them.
        if (!Intrinsics.areEqual(this.homework, diaryExtraItem.homework)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assessments, diaryExtraItem.assessments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, diaryExtraItem.files)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, diaryExtraItem.resources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, diaryExtraItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, diaryExtraItem.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, diaryExtraItem.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, diaryExtraItem.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, diaryExtraItem.topic)) {
            return false;
        }
        // sort is primitive, so a plain != comparison is enough.
        if (this.sort != diaryExtraItem.sort) {
            return false;
        }
        return true;
    }

    public final String getNum() {
        return this.num;
    }

    public final List<FileModel> getResources() {
        return this.resources;
    }

    public final int getSort() {
        return this.sort;
    }

    public int hashCode() {
        List<HomeWorkNwModel> homework = this.homework;
        int hash1 = (homework == null ? 0 : homework.hashCode()) * 31;
        List<MarkNwModel> assessments = this.assessments;
        int hash2 = (hash1 + (assessments == null ? 0 : assessments.hashCode())) * 31;
        List<FileModel> files = this.files;
        int hash3 = (hash2 + (files == null ? 0 : files.hashCode())) * 31;
        List<FileModel> resources = this.resources;
        int hash4 = (hash3 + (resources == null ? 0 : resources.hashCode())) * 31;
        String name = this.name;
        int hash5 = (hash4 + (name == null ? 0 : name.hashCode())) * 31;
        String num = this.num;
        int hash6 = (hash5 + (num == null ? 0 : num.hashCode())) * 31;
        String startTime = this.startTime;
        int hash7 = (hash6 + (startTime == null ? 0 : startTime.hashCode())) * 31;
        String endTime = this.endTime;
        int hash8 = (hash7 + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String topic = this.topic;
        // sort is added last, with no null branch. With every other field null and sort 3, the
        // hash is 3, because all earlier terms are 0.
        return (hash8 + (topic != null ? topic.hashCode() : 0)) * 31 + this.sort;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getTopic() {
        return this.topic;
    }

    public String toString() {
        // The printed labels homeworkList, marks and sortIndex stand for homework, assessments and
        // sort.
        return "DiaryExtraItemNwModel(homeworkList=" + this.homework + ", marks=" + this.assessments + ", files=" + this.files + ", resources=" + this.resources + ", name=" + this.name + ", num=" + this.num + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" + this.sort + ')';
    }
}
