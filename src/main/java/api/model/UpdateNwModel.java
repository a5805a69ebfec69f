/*
 * Carries one diary update entry read from JSON as eleven nullable fields, each bound to a JSON
 * key by @SerializedName. The no-argument constructor passes mask 2047 to the masked constructor,
 * so every field starts null and Gson overwrites only the keys present in the JSON. equals,
 * hashCode and toString visit the fields in the order type, date, lesson, text, convert,
 * prevConvert, comment, lessonComment, prevMark, controlType, controlTypeShort. That is also the
 * argument order of the full constructor.
 */
package api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdateNwModel {
    @SerializedName("comment")
    private final String comment;
    /**
     * convert and prevConvert are boxed Integer values, so a missing key stays null rather than
     * becoming 0.
     */
    @SerializedName("convert")
    private final Integer convert;
    /**
     * The date is kept as the raw JSON string and is not parsed.
     */
    @SerializedName("date")
    private final String date;
    @SerializedName("lesson")
    private final String lesson;
    @SerializedName("lesson_comment")
    private final String lessonComment;
    @SerializedName("prevconvert")
    private final Integer prevConvert;
    @SerializedName("prevmark")
    private final String prevMark;
    @SerializedName("text")
    private final String text;
    @SerializedName("control_type")
    private final String controlType;
    @SerializedName("type")
    private final String type;
    @SerializedName("control_type_short")
    private final String controlTypeShort;

    public UpdateNwModel() {
        // 2047 is binary 11111111111: eleven set bits, one for each argument of the masked
        // constructor, so every argument is replaced by null.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    public final String getComment() {
        return this.comment;
    }

    public final Integer getConvert() {
        return this.convert;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getLesson() {
        return this.lesson;
    }

    public final String getLessonComment() {
        return this.lessonComment;
    }

    public final Integer getPrevConvert() {
        return this.prevConvert;
    }

    public final String getPrevMark() {
        return this.prevMark;
    }

    public final String getText() {
        return this.text;
    }

    public final String getControlType() {
        return this.controlType;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        // Null, or an object of any other type, fails the instanceof check and is unequal.
        if (!(obj instanceof UpdateNwModel)) {
            return false;
        }
        UpdateNwModel updateNwModel = (UpdateNwModel) obj;
        // Fields are compared pairwise with null-tolerant equality, and the comparison stops at
        // the first mismatch. Two nulls count as equal; a null and a value do not.
        return !Intrinsics.areEqual(this.type, updateNwModel.type) ? false : !Intrinsics.areEqual(this.date, updateNwModel.date) ? false : !Intrinsics.areEqual(this.lesson, updateNwModel.lesson) ? false : !Intrinsics.areEqual(this.text, updateNwModel.text) ? false : !Intrinsics.areEqual(this.convert, updateNwModel.convert) ? false : !Intrinsics.areEqual(this.prevConvert, updateNwModel.prevConvert) ? false : !Intrinsics.areEqual(this.comment, updateNwModel.comment) ? false : !Intrinsics.areEqual(this.lessonComment, updateNwModel.lessonComment) ? false : !Intrinsics.areEqual(this.prevMark, updateNwModel.prevMark) ? false : !Intrinsics.areEqual(this.controlType, updateNwModel.controlType) ? false : Intrinsics.areEqual(this.controlTypeShort, updateNwModel.controlTypeShort);
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // Each step adds the field's hash (0 for null) and multiplies by 31, and the last field is
        // added without the multiply. With every field null the result is 0. With only
        // controlTypeShort set to "a" it is 97, while the same value in type alone is multiplied
        // by 31 ten times and wraps around the int range.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        String date = this.date;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        String lesson = this.lesson;
        result = (result + (lesson == null ? 0 : lesson.hashCode())) * 31;
        String text = this.text;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer convert = this.convert;
        result = (result + (convert == null ? 0 : convert.hashCode())) * 31;
        Integer prevConvert = this.prevConvert;
        result = (result + (prevConvert == null ? 0 : prevConvert.hashCode())) * 31;
        String comment = this.comment;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        String lessonComment = this.lessonComment;
        result = (result + (lessonComment == null ? 0 : lessonComment.hashCode())) * 31;
        String prevMark = this.prevMark;
        result = (result + (prevMark == null ? 0 : prevMark.hashCode())) * 31;
        String controlType = this.controlType;
        result = (result + (controlType == null ? 0 : controlType.hashCode())) * 31;
        String controlTypeShort = this.controlTypeShort;
        return result + (controlTypeShort != null ? controlTypeShort.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdateNwModel(type=" + this.type + ", date=" + this.date + ", lesson=" + this.lesson + ", text=" + this.text + ", convert=" + this.convert + ", prevConvert=" + this.prevConvert + ", comment=" + this.comment + ", lessonComment=" + this.lessonComment + ", prevMark=" + this.prevMark + ", title=" + this.controlType + ", controlTypeShort=" + this.controlTypeShort + ")";
    }

    public UpdateNwModel(String type, String date, String lesson, String text, Integer convert, Integer prevConvert, String comment, String lessonComment, String prevMark, String controlType, String controlTypeShort) {
        // Values are stored exactly as given, with no null checks.
        this.type = type;
        this.date = date;
        this.lesson = lesson;
        this.text = text;
        this.convert = convert;
        this.prevConvert = prevConvert;
        this.comment = comment;
        this.lessonComment = lessonComment;
        this.prevMark = prevMark;
        this.controlType = controlType;
        this.controlTypeShort = controlTypeShort;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UpdateNwModel(String type, String date, String lesson, String text, Integer convert, Integer prevConvert, String comment, String lessonComment, String prevMark, String controlType, String controlTypeShort, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1024 is tested with == 0 instead of != 0, which applies the same rule with the
        // branches swapped.
        this((i & 1) != 0 ? null : type, (i & 2) != 0 ? null : date, (i & 4) != 0 ? null : lesson, (i & 8) != 0 ? null : text, (i & 16) != 0 ? null : convert, (i & 32) != 0 ? null : prevConvert, (i & 64) != 0 ? null : comment, (i & 128) != 0 ? null : lessonComment, (i & 256) != 0 ? null : prevMark, (i & 512) != 0 ? null : controlType, (i & 1024) == 0 ? controlTypeShort : null);
    }
}
