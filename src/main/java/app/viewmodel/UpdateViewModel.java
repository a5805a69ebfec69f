/*
 * Defines the item kinds of an updates list as subclasses of one abstract base: a mark with an
 * optional previous mark and comments, a note, a rebuke, a section title keyed by an updates
 * filter, and two placeholders with no data. Every subclass reaches the base through the marker
 * constructor with null. The four kinds that carry data implement value equality and hashing over
 * all their fields, so lists of them can be compared item by item.
 */
package app.viewmodel;

import com.tornetra.client.model.UpdatesFilter;
import app.marks.model.MarkStyle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateViewModel {

    /**
     * No state lives in the base; it only gives the subclasses a common type to branch on.
     */
    public UpdateViewModel() {
    }

    // Subclasses pass null; the marker only tells this constructor apart.
    public UpdateViewModel(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds one mark entry; the four non-null fields are expected to be present, while the five
     * nullable ones may be absent and still take part in equality as null.
     */
    public static final class UpdateMarkViewModel extends UpdateViewModel {

        @NotNull
        public final String mark;

        @NotNull
        public final MarkStyle markType;

        @NotNull
        public final String date;

        @NotNull
        public final String lessonName;

        @Nullable
        public final String comment;

        @Nullable
        public final String prevMark;

        @Nullable
        public final MarkStyle prevMarkType;

        @Nullable
        public final String title;

        @Nullable
        public final String lessonComment;

        /**
         * Stores the arguments as given without checking the non-null annotations, so callers must
         * supply mark, markType, date and lessonName.
         */
        public UpdateMarkViewModel(
                @NotNull String mark,
                @NotNull MarkStyle markType,
                @NotNull String date,
                @NotNull String lessonName,
                @Nullable String comment,
                @Nullable String prevMark,
                @Nullable MarkStyle prevMarkType,
                @Nullable String title,
                @Nullable String lessonComment
        ) {
            super(null);
            this.mark = mark;
            this.markType = markType;
            this.date = date;
            this.lessonName = lessonName;
            this.comment = comment;
            this.prevMark = prevMark;
            this.prevMarkType = prevMarkType;
            this.title = title;
            this.lessonComment = lessonComment;
        }

        @NotNull
        public final String getMark() {
            return mark;
        }

        @NotNull
        public final MarkStyle getMarkType() {
            return markType;
        }

        @NotNull
        public final String getDate() {
            return date;
        }

        @NotNull
        public final String getLessonName() {
            return lessonName;
        }

        @Nullable
        public final String getComment() {
            return comment;
        }

        @Nullable
        public final String getPrevMark() {
            return prevMark;
        }

        @Nullable
        public final MarkStyle getPrevMarkType() {
            return prevMarkType;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        @Nullable
        public final String getLessonComment() {
            return lessonComment;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The two style fields are compared by reference with ==, and the strings by
            // Intrinsics.areEqual, which treats two nulls as equal; any single differing field
            // makes the items unequal.
            return this == other || other instanceof UpdateMarkViewModel &&
                    Intrinsics.areEqual(getMark(), ((UpdateMarkViewModel) other).getMark()) &&
                    getMarkType() == ((UpdateMarkViewModel) other).getMarkType() &&
                    Intrinsics.areEqual(getDate(), ((UpdateMarkViewModel) other).getDate()) &&
                    Intrinsics.areEqual(getLessonName(), ((UpdateMarkViewModel) other).getLessonName()) &&
                    Intrinsics.areEqual(getComment(), ((UpdateMarkViewModel) other).getComment()) &&
                    Intrinsics.areEqual(getPrevMark(), ((UpdateMarkViewModel) other).getPrevMark()) &&
                    getPrevMarkType() == ((UpdateMarkViewModel) other).getPrevMarkType() &&
                    Intrinsics.areEqual(getTitle(), ((UpdateMarkViewModel) other).getTitle()) &&
                    Intrinsics.areEqual(getLessonComment(), ((UpdateMarkViewModel) other).getLessonComment());
        }

        @Override
        public int hashCode() {
            // Folds each field in declaration order as result = 31 * result + hash, using 0 for a
            // null field, so equal items always hash alike; for example, with all five nullable
            // fields null, each of those steps only multiplies by 31.
            int result = mark.hashCode();
            result = 31 * result + markType.hashCode();
            result = 31 * result + date.hashCode();
            result = 31 * result + lessonName.hashCode();
            result = 31 * result + (comment != null ? comment.hashCode() : 0);
            result = 31 * result + (prevMark != null ? prevMark.hashCode() : 0);
            result = 31 * result + (prevMarkType != null ? prevMarkType.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            return 31 * result + (lessonComment != null ? lessonComment.hashCode() : 0);
        }

        @NotNull
        @Override
        public String toString() {
            // Lists every field and prints null for absent ones through string concatenation.
            return "UpdateMarkViewModel(" +
                    "mark=" + mark +
                    ", markType=" + markType +
                    ", date=" + date +
                    ", lessonName=" + lessonName +
                    ", comment=" + comment +
                    ", prevMark=" + prevMark +
                    ", prevMarkType=" + prevMarkType +
                    ", title=" + title +
                    ", lessonComment=" + lessonComment +
                    ")";
        }
    }

    /**
     * Note entry with the same shape as the rebuke item; each equals checks its own class, so a
     * note and a rebuke with the same text, date and lesson are never equal.
     */
    public static final class UpdateNoteViewModel extends UpdateViewModel {
        @NotNull
        public final String text;

        @NotNull
        public final String date;

        @NotNull
        public final String lessonName;

        public UpdateNoteViewModel(
                @NotNull String text,
                @NotNull String date,
                @NotNull String lessonName
        ) {
            super(null);
            this.text = text;
            this.date = date;
            this.lessonName = lessonName;
        }

        @NotNull
        public final String getText() {
            return text;
        }

        @NotNull
        public final String getDate() {
            return date;
        }

        @NotNull
        public final String getLessonName() {
            return lessonName;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Reads this side's fields directly and the other side's through getters; both return
            // the same final values.
            return this == other || other instanceof UpdateNoteViewModel &&
                    Intrinsics.areEqual(text, ((UpdateNoteViewModel) other).getText()) &&
                    Intrinsics.areEqual(date, ((UpdateNoteViewModel) other).getDate()) &&
                    Intrinsics.areEqual(lessonName, ((UpdateNoteViewModel) other).getLessonName());
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as the mark item over text, date and lessonName,
            // all of which are assumed non-null.
            int result = text.hashCode();
            result = 31 * result + date.hashCode();
            return 31 * result + lessonName.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateNoteViewModel(" +
                    "text=" + text +
                    ", date=" + date +
                    ", lessonName=" + lessonName +
                    ")";
        }
    }

    /**
     * Rebuke entry with the same three fields and equality rules as the note item; only its class
     * tells it apart from a note.
     */
    public static final class UpdateRebukeViewModel extends UpdateViewModel {
        @NotNull
        public final String text;

        @NotNull
        public final String date;

        @NotNull
        public final String lessonName;

        public UpdateRebukeViewModel(
                @NotNull String text,
                @NotNull String date,
                @NotNull String lessonName
        ) {
            super(null);
            this.text = text;
            this.date = date;
            this.lessonName = lessonName;
        }

        @NotNull
        public final String getText() {
            return text;
        }

        @NotNull
        public final String getDate() {
            return date;
        }

        @NotNull
        public final String getLessonName() {
            return lessonName;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || other instanceof UpdateRebukeViewModel &&
                    Intrinsics.areEqual(text, ((UpdateRebukeViewModel) other).getText()) &&
                    Intrinsics.areEqual(date, ((UpdateRebukeViewModel) other).getDate()) &&
                    Intrinsics.areEqual(lessonName, ((UpdateRebukeViewModel) other).getLessonName());
        }

        @Override
        public int hashCode() {
            // Hashes text, date and lessonName in that order; a different order would change the
            // values but not their consistency with equals.
            int result = text.hashCode();
            result = 31 * result + date.hashCode();
            return 31 * result + lessonName.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateRebukeViewModel(" +
                    "text=" + text +
                    ", date=" + date +
                    ", lessonName=" + lessonName +
                    ")";
        }
    }

    /**
     * Section header item that carries only an updates filter; equality compares the filter by
     * reference, and hashing delegates to it.
     */
    public static final class UpdateTitleViewModel extends UpdateViewModel {

        @NotNull
        public final UpdatesFilter section;

        public UpdateTitleViewModel(@NotNull UpdatesFilter section) {
            super(null);
            this.section = section;
        }

        @NotNull
        public final UpdatesFilter getSection() {
            return section;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || other instanceof UpdateTitleViewModel &&
                    section == ((UpdateTitleViewModel) other).section;
        }

        @Override
        public int hashCode() {
            return section.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateTitleViewModel(section=" + section + ")";
        }
    }

    /**
     * Placeholder with no data; INSTANCE is a shared instance, and because equals is not
     * overridden, two placeholders are equal only when they are the same object, so reusing
     * INSTANCE keeps comparisons consistent.
     */
    public static final class UpdateLoadingViewModel extends UpdateViewModel {
        public static final UpdateLoadingViewModel INSTANCE = new UpdateLoadingViewModel();

        public UpdateLoadingViewModel() {
            super(null);
        }
    }

    /**
     * Placeholder with no data and the same identity-based equality as the loading item, so
     * comparisons hold only when the shared INSTANCE is used.
     */
    public static final class UpdateEmptyViewModel extends UpdateViewModel {
        public static final UpdateEmptyViewModel INSTANCE = new UpdateEmptyViewModel();

        public UpdateEmptyViewModel() {
            super(null);
        }
    }
}
