/*
 * Holds a single mark as Gson reads it from JSON. It stores the mark value, whether it counts, two
 * comments, a date, a weight in text and double form, the control type (exposed as title), a
 * converted integer and a short control-type label. Every field is final and nullable. equals,
 * hashCode and toString cover all ten fields, but getters exist for only eight of them, so count
 * and controlTypeShort are reached only through those three methods.
 */
package marks;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkNwModel {
    @SerializedName("value")
    private final String value;
    @SerializedName("count")
    private final Boolean count;
    @SerializedName("comment")
    private final String comment;
    @SerializedName("lesson_comment")
    private final String lessonComment;
    /**
     * getDate returns the stored Date object itself, and Date is mutable, so a caller that changes
     * it also changes this mark's equality and hash.
     */
    @SerializedName("date")
    private final Date date;
    /**
     * The weight arrives twice, as text under weight and as a number under weight_float. The two
     * values are stored independently, and nothing here checks that they agree.
     */
    @SerializedName("weight")
    private final String weight;
    @SerializedName("weight_float")
    private final Double weight_float;
    /**
     * The JSON key is control_type, but the field and its getter are named title. Renaming the
     * field leaves the key unchanged; only the SerializedName value decides which key is read.
     */
    @SerializedName("control_type")
    private final String title;
    @SerializedName("convert")
    private final Integer convert;
    @SerializedName("control_type_short")
    private final String controlTypeShort;

    public final String getComment() {
        return this.comment;
    }

    public final Integer getConvert() {
        return this.convert;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLessonComment() {
        return this.lessonComment;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final Double getWeight_float() {
        return this.weight_float;
    }

    public MarkNwModel(
            String value,
            Boolean count,
            String comment,
            String lessonComment,
            Date date,
            String weight,
            Double weight_float,
            String title,
            Integer convert,
            String controlTypeShort) {
        
        this.value = value;
        this.count = count;
        this.comment = comment;
        this.lessonComment = lessonComment;
        this.date = date;
        this.weight = weight;
        this.weight_float = weight_float;
        this.title = title;
        this.convert = convert;
        this.controlTypeShort = controlTypeShort;
    }

    /**
     * Mask 1023 is binary 1111111111, one bit per field, so every field starts null.
     */
    public MarkNwModel() {
        this(null, null, null, null, null, null, null, null, null, null, 1023, (DefaultConstructorMarker) null);
    }

    /**
     * Each bit of mask, from 1 up to 512, nulls the argument in the same position. For example,
     * mask 16 (the fifth bit) drops date and keeps the other nine arguments as passed.
     */
    public MarkNwModel(
            String value,
            Boolean count,
            String comment,
            String lessonComment,
            Date date,
            String weight,
            Double weight_float,
            String title,
            Integer convert,
            String controlTypeShort,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (String) null : value,
                (mask & 2) != 0 ? (Boolean) null : count,
                (mask & 4) != 0 ? (String) null : comment,
                (mask & 8) != 0 ? (String) null : lessonComment,
                (mask & 16) != 0 ? (Date) null : date,
                (mask & 32) != 0 ? (String) null : weight,
                (mask & 64) != 0 ? (Double) null : weight_float,
                (mask & 128) != 0 ? (String) null : title,
                (mask & 256) != 0 ? (Integer) null : convert,
                (mask & 512) != 0 ? (String) null : controlTypeShort);
    }

    /**
     * Both sides must be MarkNwModel, and all ten fields must match under a null-safe comparison.
     * The Date compares by its time value, and the Double compares by Double.equals, so 0.0 and
     * -0.0 count as different.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkNwModel)) {
            return false;
        }
        MarkNwModel model = (MarkNwModel) other;
        if (!Intrinsics.areEqual(this.value, model.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, model.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, model.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessonComment, model.lessonComment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, model.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, model.weight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight_float, model.weight_float)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.convert, model.convert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlTypeShort, model.controlTypeShort)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes fields in the same order that equals compares them, multiplying the running total by
     * 31 after each one and counting null as 0. With only value set, the result is
     * value.hashCode() times 31 to the ninth power, wrapped to int.
     */
    @Override
    public int hashCode() {
        String value = this.value;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        Boolean count = this.count;
        result = (result + (count == null ? 0 : count.hashCode())) * 31;
        String comment = this.comment;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        String lessonComment = this.lessonComment;
        result = (result + (lessonComment == null ? 0 : lessonComment.hashCode())) * 31;
        Date date = this.date;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        String weight = this.weight;
        result = (result + (weight == null ? 0 : weight.hashCode())) * 31;
        Double weight_float = this.weight_float;
        result = (result + (weight_float == null ? 0 : weight_float.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        Integer convert = this.convert;
        result = (result + (convert == null ? 0 : convert.hashCode())) * 31;
        String controlTypeShort = this.controlTypeShort;
        return result + (controlTypeShort != null ? controlTypeShort.hashCode() : 0);
    }

    /**
     * Prints all ten fields, including the two without getters; the date appears through
     * Date.toString, which uses the default time zone.
     */
    @Override
    public String toString() {
        return "MarkNwModel(value=" + this.value + ", count=" + this.count + ", comment=" + this.comment
                + ", lessonComment=" + this.lessonComment + ", date=" + this.date + ", weight=" + this.weight
                + ", weight_float=" + this.weight_float + ", title=" + this.title + ", convert=" + this.convert
                + ", controlTypeShort=" + this.controlTypeShort + ")";
    }

    
}
