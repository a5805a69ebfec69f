/*
 * Value type for one mark. Eight final fields are set by the constructor and read through getters.
 * They are compared, hashed and printed in declaration order. No field is checked, so any may be
 * null, and equals and hashCode accept that.
 */
package grades;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * One mark as the marks page and the diary show it. weight is the server's text, weightFloat its
 * number; title is the control type and convert the mark on the five-point scale.
 */
public final class Mark {
    public final String value;
    public final String comment;
    /**
     * The Date is stored as passed, so later changes to that object also change this mark's date,
     * equality and hash.
     */
    public final Date date;
    public final String weight;
    /**
     * Boxed, so a missing numeric weight is null rather than 0. Equality goes through
     * Double.equals, under which 0.0 and -0.0 differ and NaN equals NaN.
     */
    public final Double weightFloat;
    public final String title;
    /**
     * Null when the mark has no five-point value. Equal Integer values compare equal through
     * areEqual, which calls equals rather than comparing references.
     */
    public final Integer convert;
    public final String lessonComment;

    public Mark(String value, String comment, Date date, String weight, Double weightFloat, String title, Integer convert, String lessonComment) {
        this.value = value;
        this.comment = comment;
        this.date = date;
        this.weight = weight;
        this.weightFloat = weightFloat;
        this.title = title;
        this.convert = convert;
        this.lessonComment = lessonComment;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getComment() {
        return this.comment;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final Double getWeightFloat() {
        return this.weightFloat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getConvert() {
        return this.convert;
    }

    public final String getLessonComment() {
        return this.lessonComment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mark)) {
            return false;
        }
        Mark mark = (Mark) other;
        // Every field takes part, so two marks differing only in comment or lessonComment are not
        // equal.
        return Intrinsics.areEqual(this.value, mark.value) && Intrinsics.areEqual(this.comment, mark.comment)
                && Intrinsics.areEqual(this.date, mark.date) && Intrinsics.areEqual(this.weight, mark.weight)
                && Intrinsics.areEqual(this.weightFloat, mark.weightFloat) && Intrinsics.areEqual(this.title, mark.title)
                && Intrinsics.areEqual(this.convert, mark.convert) && Intrinsics.areEqual(this.lessonComment, mark.lessonComment);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. With value "5" and every other field null, the result is
        // "5".hashCode() times 31^7, wrapping on int overflow.
        int result = this.value == null ? 0 : this.value.hashCode();
        result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
        result = result * 31 + (this.weightFloat == null ? 0 : this.weightFloat.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.convert == null ? 0 : this.convert.hashCode());
        return result * 31 + (this.lessonComment == null ? 0 : this.lessonComment.hashCode());
    }

    @Override
    public String toString() {
        // The date prints through Date.toString, which uses the default time zone.
        return "Mark(value=" + this.value + ", comment=" + this.comment + ", date=" + this.date + ", weight=" + this.weight
                + ", weightFloat=" + this.weightFloat + ", title=" + this.title + ", convert=" + this.convert
                + ", lessonComment=" + this.lessonComment + ')';
    }
}
