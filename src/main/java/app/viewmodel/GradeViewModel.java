/*
 * Wraps an optional grade entity for display, where a null grade stands for an empty table cell.
 * The title falls back to a dash when there is no grade. The display style is built from the
 * grade's converted value, comment, title and lesson comment, and each is passed as null when
 * there is no grade. Equality and hash follow the wrapped entity alone.
 */
package app.viewmodel;

import app.diary.entity.GradeEntity;
import app.marks.model.MarkStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GradeViewModel {
    public final GradeEntity grade;

    public GradeViewModel(GradeEntity grade) {
        this.grade = grade;
    }

    /**
     * When the mask's lowest bit is set, the grade argument is ignored and null is used. The
     * no-argument constructor passes mask 1 to get an empty cell.
     */
    public /* synthetic */ GradeViewModel(GradeEntity gradeEntity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : gradeEntity);
    }

    public final GradeEntity getGrade() {
        return this.grade;
    }

    public final MarkStyle toDisplayModel() {
        MarkStyle.Companion companion = MarkStyle.Companion;
        GradeEntity gradeEntity = this.grade;
        Integer num = gradeEntity == null ? null : gradeEntity.getConvert();
        GradeEntity gradeEntity2 = this.grade;
        String str = gradeEntity2 == null ? null : gradeEntity2.getComment();
        GradeEntity gradeEntity3 = this.grade;
        String title = gradeEntity3 == null ? null : gradeEntity3.getTitle();
        GradeEntity gradeEntity4 = this.grade;
        return companion.fromValueOrComments(num, str, title, gradeEntity4 != null ? gradeEntity4.getLessonComment() : null);
    }

    public final String getTitle() {
        String value;
        GradeEntity gradeEntity = this.grade;
        // A grade whose value is null also shows the dash, exactly as a missing grade does.
        return (gradeEntity == null || (value = gradeEntity.getValue()) == null) ? "—" : value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof GradeViewModel) && Intrinsics.areEqual(this.grade, ((GradeViewModel) other).grade);
    }

    /**
     * An empty cell hashes to 0, which matches equals treating any two empty cells as equal.
     */
    public int hashCode() {
        GradeEntity gradeEntity = this.grade;
        if (gradeEntity != null) {
            return gradeEntity.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "GradeViewModel(grade=" + this.grade + ')';
    }

    public GradeViewModel() {
        this(null, 1, null);
    }
}
