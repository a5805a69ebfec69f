/*
 * Holds one mark with its value, comment, date, weight as text and as a number, title, converted
 * value and lesson comment, all of them nullable. There are three constructors: a no-argument one,
 * a full one, and a masked one whose int bits choose which arguments are replaced by null. The
 * no-argument form goes through the masked one with every bit set. equals, hashCode and toString
 * cover all eight fields.
 */
package app.model.db;

import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkDbModel {
    /**
     * value, comment, date, weight and weightFloat are public and can be reassigned. title,
     * convert and lessonComment are final once the constructor sets them.
     */
    public String comment;
    public final Integer convert;
    public Date date;
    public final String lessonComment;
    public final String title;
    public String value;
    public String weight;
    public Double weightFloat;

    public MarkDbModel() {
        // Mask 255 sets bits 1 through 128, so all eight arguments become null whatever is passed
        // in their places.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public MarkDbModel(String value, String comment, Date date, String weight, Double weightFloat, String title, Integer convert, String lessonComment) {
        this.value = value;
        this.comment = comment;
        this.date = date;
        this.weight = weight;
        this.weightFloat = weightFloat;
        this.title = title;
        this.convert = convert;
        this.lessonComment = lessonComment;
    }

    public MarkDbModel(String value, String comment, Date date, String weight, Double weightFloat, String title, Integer convert, String lessonComment, int mask, DefaultConstructorMarker marker) {
        // Each bit nulls one argument in parameter order: 1 value, 2 comment, 4 date, 8 weight, 16
        // weightFloat, 32 title, 64 convert, 128 lessonComment. For example, mask 5 nulls value
        // and date and keeps the rest. The marker argument is never read.
        this((mask & 1) != 0 ? null : value, (mask & 2) != 0 ? null : comment, (mask & 4) != 0 ? null : date, (mask & 8) != 0 ? null : weight, (mask & 16) != 0 ? null : weightFloat, (mask & 32) != 0 ? null : title, (mask & 64) != 0 ? null : convert, (mask & 128) != 0 ? null : lessonComment);
    }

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

    public final Double getWeightFloat() {
        return this.weightFloat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkDbModel)) {
            return false;
        }
        MarkDbModel markDbModel = (MarkDbModel) obj;
        if (!Intrinsics.areEqual(this.value, markDbModel.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, markDbModel.comment)) {
            return false;
        }
        // Dates compare by their millisecond value through Date.equals.
        if (!Intrinsics.areEqual(this.date, markDbModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, markDbModel.weight)) {
            return false;
        }
        // Double.equals is used here, so NaN equals NaN, while 0.0 and -0.0 are unequal.
        if (!Intrinsics.areEqual(this.weightFloat, markDbModel.weightFloat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, markDbModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.convert, markDbModel.convert)) {
            return false;
        }
        return Intrinsics.areEqual(this.lessonComment, markDbModel.lessonComment);
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // This stays 0 when lessonComment is null. The last field is added without a final
        // multiply by 31, so a mark with every field null hashes to 0.
        int lessonCommentHash = 0;
        int valueHash = (value == null ? 0 : value.hashCode()) * 31;
        String comment = this.comment;
        int commentHash = (valueHash + (comment == null ? 0 : comment.hashCode())) * 31;
        Date date = this.date;
        int dateHash = (commentHash + (date == null ? 0 : date.hashCode())) * 31;
        String weight = this.weight;
        int weightHash = (dateHash + (weight == null ? 0 : weight.hashCode())) * 31;
        Double weightFloat = this.weightFloat;
        int weightFloatHash = (weightHash + (weightFloat == null ? 0 : weightFloat.hashCode())) * 31;
        String title = this.title;
        int titleHash = (weightFloatHash + (title == null ? 0 : title.hashCode())) * 31;
        Integer convert = this.convert;
        int convertHash = (titleHash + (convert == null ? 0 : convert.hashCode())) * 31;
        String lessonComment = this.lessonComment;
        if (lessonComment != null) {
            lessonCommentHash = lessonComment.hashCode();
        }
        return convertHash + lessonCommentHash;
    }

    @Override
    public String toString() {
        // weightFloat is printed under the label weight_float, not under its field name.
        return "MarkDbModel(value=" + this.value + ", comment=" + this.comment + ", date=" + this.date + ", weight=" + this.weight + ", weight_float=" + this.weightFloat + ", title=" + this.title + ", convert=" + this.convert + ", lessonComment=" + this.lessonComment + ")";
    }
}
