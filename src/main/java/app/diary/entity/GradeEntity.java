/*
 * Holds one grade: the required period and value strings, plus an optional comment, an optional
 * Integer conversion, an optional title and an optional lesson comment. Only period and value are
 * checked non-null at construction. equals compares all six fields with null-safe equality, and
 * hashCode combines them in the same order, using 0 for any null optional field. value is a
 * String, so grades compare textually, not numerically.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradeEntity {

    @NotNull
    public final String period;

    @NotNull
    public final String value;

    @Nullable
    public final String comment;

    /**
     * Comparison goes through Integer.equals, so two boxed values with the same number are equal
     * even when they are different objects.
     */
    @Nullable
    public final Integer convert;

    @Nullable
    public final String title;

    @Nullable
    public final String lessonComment;

    public GradeEntity(@NotNull String period, @NotNull String value, @Nullable String comment, @Nullable Integer convert, @Nullable String title, @Nullable String lessonComment) {
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(value, "value");
        this.period = period;
        this.value = value;
        this.comment = comment;
        this.convert = convert;
        this.title = title;
        this.lessonComment = lessonComment;
    }

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    @Nullable
    public final Integer getConvert() {
        return this.convert;
    }

    @Nullable
    public final String getLessonComment() {
        return this.lessonComment;
    }

    @NotNull
    public final String getPeriod() {
        return this.period;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeEntity)) {
            return false;
        }
        GradeEntity gradeEntity = (GradeEntity) obj;
        if (!Intrinsics.areEqual(this.period, gradeEntity.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, gradeEntity.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, gradeEntity.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.convert, gradeEntity.convert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, gradeEntity.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.lessonComment, gradeEntity.lessonComment);
    }

    public int hashCode() {
        // The two required fields are combined without null checks because the constructor has
        // already rejected null for them.
        int valueHash = ((this.period.hashCode() * 31) + this.value.hashCode()) * 31;
        String comment = this.comment;
        int commentHash = (valueHash + (comment == null ? 0 : comment.hashCode())) * 31;
        Integer convert = this.convert;
        int convertHash = (commentHash + (convert == null ? 0 : convert.hashCode())) * 31;
        String title = this.title;
        int titleHash = (convertHash + (title == null ? 0 : title.hashCode())) * 31;
        String lessonComment = this.lessonComment;
        // Example: period "a" and value "b" with every optional field null give valueHash 3105 *
        // 31 = 96255. Three more multiplications by 31 reach 2867532705, which wraps to
        // -1427434591 as an int.
        return titleHash + (lessonComment != null ? lessonComment.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "GradeEntity(period=" + this.period + ", value=" + this.value + ", comment=" + this.comment + ", convert=" + this.convert + ", title=" + this.title + ", lessonComment=" + this.lessonComment + ")";
    }
}
