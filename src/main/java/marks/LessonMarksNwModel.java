/*
 * Holds one lesson's marks as Gson reads them through SerializedName keys: an average kept as
 * text, an integer form of it, the lesson name and a list of MarkNwModel entries. All four fields
 * are final and may be null. equals, hashCode and toString cover every field, and the list and its
 * MarkNwModel items take part through their own equals and hashCode.
 */
package marks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LessonMarksNwModel {
    @SerializedName("average")
    private final String average;
    @SerializedName("averageConvert")
    private final Integer averageConvert;
    @SerializedName("name")
    private final String name;
    @SerializedName("marks")
    private final List<MarkNwModel> marks;

    public final String getAverage() {
        return this.average;
    }

    public final Integer getAverageConvert() {
        return this.averageConvert;
    }

    public final List<MarkNwModel> getMarks() {
        return this.marks;
    }

    public final String getName() {
        return this.name;
    }

    public LessonMarksNwModel(String average, Integer averageConvert, String name, List<MarkNwModel> marks) {
        
        this.average = average;
        this.averageConvert = averageConvert;
        this.name = name;
        this.marks = marks;
    }

    /**
     * The mask 15 sets bits 1, 2, 4 and 8, so all four fields start null; this gives callers a
     * constructor that takes no arguments.
     */
    public LessonMarksNwModel() {
        this(null, null, null, null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * Default-argument constructor. Each set bit in mask replaces the matching argument with null:
     * bit 1 for average, 2 for averageConvert, 4 for name and 8 for marks. For example, mask 5
     * nulls average and name and keeps averageConvert and marks as passed.
     */
    public LessonMarksNwModel(
            String average,
            Integer averageConvert,
            String name,
            List marks,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (String) null : average,
                (mask & 2) != 0 ? (Integer) null : averageConvert,
                (mask & 4) != 0 ? (String) null : name, (mask & 8) != 0 ? (List) null : marks);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonMarksNwModel)) {
            return false;
        }
        LessonMarksNwModel model = (LessonMarksNwModel) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal, while a null and a
        // non-null field do not.
        if (!Intrinsics.areEqual(this.average, model.average)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageConvert, model.averageConvert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marks, model.marks)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes in declaration order with a multiplier of 31 and uses 0 for null,
     * so instances that are equal here also hash the same.
     */
    @Override
    public int hashCode() {
        String average = this.average;
        int result = (average == null ? 0 : average.hashCode()) * 31;
        Integer averageConvert = this.averageConvert;
        result = (result + (averageConvert == null ? 0 : averageConvert.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        List<MarkNwModel> marks = this.marks;
        return result + (marks != null ? marks.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LessonMarksNwModel(average=" + this.average + ", averageConvert=" + this.averageConvert
                + ", name=" + this.name + ", marks=" + this.marks + ")";
    }
    
}
