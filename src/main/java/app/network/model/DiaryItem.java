/*
 * Describes one regular lesson entry of a diary day as Gson reads it. It has the same ten keys as
 * DiaryExtraItem, except that "homework" is a JSON object mapped by string key. The class has no
 * constructor or setters, so fields start at null (0 for sort) and Gson fills them by reflection.
 * Instances are compared and hashed over all ten fields, with the collections compared by content.
 */
package app.network.model;

import java.util.HashMap;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import marks.MarkNwModel;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryItem {

    @SerializedName("assessments")
    private List<MarkNwModel> assessments;

    @SerializedName("endtime")
    private String endTime;

    @SerializedName("files")
    private List<FileModel> files;

    /**
     * Read from a JSON object, so the keys are that object's property names and the map's
     * iteration order is undefined. A JSON object, not an array, is expected here.
     */
    @SerializedName("homework")
    private HashMap<String, HomeWorkNwModel> homework;

    @SerializedName("name")
    private String name;

    @SerializedName("num")
    private String num;

    @SerializedName("resources")
    private List<FileModel> resources;

    /**
     * Stays 0 when the key is missing, which is indistinguishable from an explicit 0.
     */
    @SerializedName("sort")
    private int sort;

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

    /**
     * Returns the live map, so mutating it changes this item's equals and hashCode results.
     */
    public final HashMap<String, HomeWorkNwModel> getHomework() {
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
        if (!(obj instanceof DiaryItem)) {
            return false;
        }
        DiaryItem diaryItem = (DiaryItem)obj;
        // The order matches hashCode: the homework map, then three lists, then five strings, then
        // sort.
        if (!Intrinsics.areEqual(this.homework, diaryItem.homework)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assessments, diaryItem.assessments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, diaryItem.files)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, diaryItem.resources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, diaryItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, diaryItem.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, diaryItem.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, diaryItem.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, diaryItem.topic)) {
            return false;
        }
        if (this.sort != diaryItem.sort) {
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
        HashMap<String, HomeWorkNwModel> homework = this.homework;
        // Starts at 0 so that a null topic contributes nothing, as the other null fields do.
        int topicHash = 0;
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
        if (topic != null) {
            topicHash = topic.hashCode();
        }
        // Example: with only name set to "a" (hash 97) and sort 0, hash5 is 3007 and the result is
        // 97 * 31^5. That value exceeds int range and wraps to -1517939649.
        return (hash8 + topicHash) * 31 + this.sort;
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
        return "DiaryItemNwModel(homeworkList=" + this.homework + ", marks=" + this.assessments + ", files=" + this.files + ", resources=" + this.resources + ", name=" + this.name + ", num=" + this.num + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", topic=" + this.topic + ", sortIndex=" + this.sort + ')';
    }
}
