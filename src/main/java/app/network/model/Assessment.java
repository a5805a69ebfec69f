/*
 * Holds one assessment record that Gson reads from keys such as "period", "value", "convert" and
 * "control_type", and exposes it read-only through getters. Every constructor ends in the
 * six-argument one. The mask constructor chooses which arguments become null, and the no-argument
 * constructor passes mask 63 to null them all. equals, hashCode and toString cover all six fields,
 * so instances behave as plain values.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Assessment {

    @SerializedName("comment")
    private final String comment;

    @SerializedName("control_type")
    private final String controlType;

    /**
     * This is the only field that is not a String. Being boxed, it stays null when the key is
     * absent rather than defaulting to 0.
     */
    @SerializedName("convert")
    private final Integer convert;

    @SerializedName("lesson_comment")
    private final String lessonComment;

    @SerializedName("period")
    private final String period;

    @SerializedName("value")
    private final String value;

    public Assessment() {
        // 63 is binary 111111, one bit per field, so every field starts null.
        this(null, null, null, null, null, null, 63, null);
    }

    public Assessment(String period, String value, Integer convert, String comment, String controlType, String lessonComment) {
        this.period = period;
        this.value = value;
        this.convert = convert;
        this.comment = comment;
        this.controlType = controlType;
        this.lessonComment = lessonComment;
    }

    // Each set bit of mask replaces the matching argument with null.
    public Assessment(String period, String value, Integer convert, String comment, String controlType, String lessonComment, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) nulls value and convert and keeps period, comment,
        // controlType and lessonComment as passed.
        this((mask & 1) != 0 ? null : period, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? null : convert, (mask & 8) != 0 ? null : comment, (mask & 16) != 0 ? null : controlType, (mask & 32) != 0 ? null : lessonComment);
    }

    public final String getComment() {
        return this.comment;
    }

    public final Integer getConvert() {
        return this.convert;
    }

    public final String getLessonComment() {
        return this.lessonComment;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final String getControlType() {
        return this.controlType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Assessment)) {
            return false;
        }
        Assessment assessment = (Assessment)obj;
        // Fields are compared in the same order that hashCode folds them. Each comparison
        // tolerates null, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.period, assessment.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, assessment.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.convert, assessment.convert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, assessment.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlType, assessment.controlType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessonComment, assessment.lessonComment)) {
            return false;
        }
        return true;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        String period = this.period;
        // Each step adds a field's hash (0 for null) and then multiplies by 31. With only period
        // set to "a" (hash 97), the result is 97 * 31^5 = 2777027647, which exceeds int range and
        // wraps to -1517939649.
        int result = (period == null ? 0 : period.hashCode()) * 31;
        String value = this.value;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        Integer convert = this.convert;
        result = (result + (convert == null ? 0 : convert.hashCode())) * 31;
        String comment = this.comment;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        String controlType = this.controlType;
        result = (result + (controlType == null ? 0 : controlType.hashCode())) * 31;
        String lessonComment = this.lessonComment;
        return result + (lessonComment != null ? lessonComment.hashCode() : 0);
    }

    public String toString() {
        // The printed label for controlType is "title" and the printed class name is
        // AssessmentNwModel, so log lines use those words rather than the field names.
        return "AssessmentNwModel(period=" + this.period + ", value=" + this.value + ", convert=" + this.convert + ", comment=" + this.comment + ", title=" + this.controlType + ", lessonComment=" + this.lessonComment + ')';
    }
}
