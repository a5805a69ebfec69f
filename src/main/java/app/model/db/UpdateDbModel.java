/*
 * Carries one update record: a required date plus nullable type, lesson, text, comment, previous
 * mark, title, two Integer conversion values and a lesson comment. The constructor rejects a null
 * date and stores the rest as given. The six fields from type through prevMark stay publicly
 * writable while the last four are final. equals and hashCode read all ten, so value identity
 * follows every field, including the writable ones.
 */
package app.model.db;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateDbModel {
    @Nullable
    public String type;
    /**
     * Must not be null: the constructor enforces this, and hashCode calls date.hashCode without a
     * null guard.
     */
    @NotNull
    public Date date;
    @Nullable
    public String lesson;
    @Nullable
    public String text;
    @Nullable
    public String comment;
    @Nullable
    public String prevMark;
    /**
     * Unlike the writable fields above, this field and the three after it cannot be reassigned
     * after construction.
     */
    @Nullable
    public final String title;
    @Nullable
    public final Integer convert;
    @Nullable
    public final Integer prevConvert;
    @Nullable
    public final String lessonComment;

    /**
     * Returns the type field, even though the getter name differs from the field name.
     */
    @Nullable
    public final String getTypeValue() {
        return this.type;
    }

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    @Nullable
    public final Integer getConvert() {
        return this.convert;
    }

    @NotNull
    public final Date getDate() {
        return this.date;
    }

    @Nullable
    public final String getLesson() {
        return this.lesson;
    }

    @Nullable
    public final String getLessonComment() {
        return this.lessonComment;
    }

    @Nullable
    public final Integer getPrevConvert() {
        return this.prevConvert;
    }

    @Nullable
    public final String getPrevMark() {
        return this.prevMark;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public UpdateDbModel(@Nullable String type, @NotNull Date date, @Nullable String lesson, @Nullable String text, @Nullable String comment, @Nullable String prevMark, @Nullable String title, @Nullable Integer convert, @Nullable Integer prevConvert, @Nullable String lessonComment) {
        // Throws before any field is set if date is null, so no partly built instance is returned.
        Intrinsics.checkNotNullParameter(date, "date");
        this.type = type;
        this.date = date;
        this.lesson = lesson;
        this.text = text;
        this.comment = comment;
        this.prevMark = prevMark;
        this.title = title;
        this.convert = convert;
        this.prevConvert = prevConvert;
        this.lessonComment = lessonComment;
    }

    @NotNull
    @Override
    public String toString() {
        // The date prints through Date.toString, so its text depends on the default time zone.
        return "UpdateDbModel(type=" + this.type + ", date=" + this.date + ", lesson=" + this.lesson + ", text=" + this.text + ", comment=" + this.comment + ", prevMark=" + this.prevMark + ", title=" + this.title + ", convert=" + this.convert + ", prevConvert=" + this.prevConvert + ", lessonComment=" + this.lessonComment + ")";
    }

    @Override
    public int hashCode() {
        // Starts with type, mapping null to 0, then folds each later field with multiplier 31 in
        // declaration order. Changing a writable field changes the hash, so an instance kept in a
        // hash set or used as a map key must not be edited while it is stored.
        return (((((((((this.type == null ? 0 : this.type.hashCode()) * 31 + this.date.hashCode()) * 31 + (this.lesson == null ? 0 : this.lesson.hashCode())) * 31 + (this.text == null ? 0 : this.text.hashCode())) * 31 + (this.comment == null ? 0 : this.comment.hashCode())) * 31 + (this.prevMark == null ? 0 : this.prevMark.hashCode())) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.convert == null ? 0 : this.convert.hashCode())) * 31 + (this.prevConvert == null ? 0 : this.prevConvert.hashCode())) * 31 + (this.lessonComment == null ? 0 : this.lessonComment.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UpdateDbModel) {
                UpdateDbModel other = (UpdateDbModel)o;
                // Every field is compared with Intrinsics.areEqual. Dates are equal when their
                // millisecond values match, and the Integer fields compare by value, so two
                // separate boxes holding 5 are equal.
                if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.lesson, other.lesson) && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.comment, other.comment) && Intrinsics.areEqual(this.prevMark, other.prevMark) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.convert, other.convert) && Intrinsics.areEqual(this.prevConvert, other.prevConvert) && Intrinsics.areEqual(this.lessonComment, other.lessonComment)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
