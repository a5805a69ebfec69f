/*
 * Shapes a subject-by-period table of final grades: period names as column headers, subject names
 * as row headers, and a flat list of cells read row by row. The Companion builds it from subject
 * entities in two passes. The first pass gathers every period name from the grades. The second
 * fills one cell per subject and period. All three lists are stored as given and take part in
 * equals and hashCode, so two tables are equal only when headers and cells all match in order.
 */
package app.viewmodel;

import app.diary.entity.SubjectGradesEntity;
import app.diary.entity.GradeEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FinalGradesTableViewModel {
    public static final Companion Companion = new Companion(null);
    public final List<String> periods;
    public final List<String> subjects;
    /**
     * When built by fromEntities this holds subjects.size() times periods.size() cells, and the
     * cell for row r and column c is at index r * periods.size() + c. Example: with 3 periods, the
     * second subject's cell for the first period is at index 1*3+0 = 3.
     */
    public final List<GradeViewModel> grades;

    public FinalGradesTableViewModel(List<String> periods, List<String> subjects, List<GradeViewModel> list) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        Intrinsics.checkNotNullParameter(subjects, "subjects");
        Intrinsics.checkNotNullParameter(list, "grades");
        this.periods = periods;
        this.subjects = subjects;
        this.grades = list;
    }

    public final List<GradeViewModel> getGrades() {
        return this.grades;
    }

    public final List<String> getPeriods() {
        return this.periods;
    }

    public final List<String> getSubjects() {
        return this.subjects;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalGradesTableViewModel)) {
            return false;
        }
        FinalGradesTableViewModel finalGradesTableViewModel = (FinalGradesTableViewModel) other;
        if (!Intrinsics.areEqual(this.periods, finalGradesTableViewModel.periods)) {
            return false;
        }
        return Intrinsics.areEqual(this.subjects, finalGradesTableViewModel.subjects) && Intrinsics.areEqual(this.grades, finalGradesTableViewModel.grades);
    }

    public int hashCode() {
        int result = ((this.periods.hashCode() * 31) + this.subjects.hashCode()) * 31;
        return result + this.grades.hashCode();
    }

    public String toString() {
        return "FinalGradesTableViewModel(periods=" + this.periods + ", subjects=" + this.subjects + ", grades=" + this.grades + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Builds the table from subjects in input order, with the periods in first-seen order. The
         * grade list holds one cell per subject and period, row by row, so a subject without a
         * grade for a period gets an empty cell there. Empty input yields three empty lists.
         */
        public final FinalGradesTableViewModel fromEntities(List<SubjectGradesEntity> subjectGradesEntities) {
            Intrinsics.checkNotNullParameter(subjectGradesEntities, "subjectGradesEntities");
            List<String> subjects = new ArrayList<>();
            // These wrappers are made only so the period names can be read from them below. They
            // are not part of the resulting table.
            ArrayList<GradeViewModel> gradeViewModels = new ArrayList<>();
            for (SubjectGradesEntity subjectGradesEntity : subjectGradesEntities) {
                // A subject is listed even when it has no grades. It still gets a row, made
                // entirely of empty cells, whenever any period exists.
                subjects.add(subjectGradesEntity.getName());
                Iterable<GradeEntity> grades = subjectGradesEntity.getGrades();
                // The capacity is the grade collection's size when it is a Collection, or 10
                // otherwise.
                Collection<GradeViewModel> gradesViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(grades, 10));
                for (GradeEntity gradeEntity : grades) {
                    gradesViewModels.add(new GradeViewModel(gradeEntity));
                }
                gradeViewModels.addAll(gradesViewModels);
            }
            // Collects the period of every grade that has one.
            Collection<String> periodNames = new ArrayList<>();
            Iterator<GradeViewModel> iterator = gradeViewModels.iterator();
            while (iterator.hasNext()) {
                GradeEntity grade = iterator.next().getGrade();
                String period = grade != null ? grade.getPeriod() : null;
                if (period != null) {
                    periodNames.add(period);
                }
            }
            // Grades without a period are skipped; distinct keeps the first-seen order.
            List<String> periods = CollectionsKt.distinct(periodNames);
            // Each subject's row has the grade of each period in periods order, or "—" where the
            // subject has none for that period.
            ArrayList<GradeViewModel> cells = new ArrayList<>(subjects.size() * periods.size());
            // The second pass reads each subject's grades once per period, so the work grows as
            // subjects times periods times grades per subject.
            for (SubjectGradesEntity subjectGradesEntity : subjectGradesEntities) {
                for (String period : periods) {
                    // Starts as an empty cell, whose title shows the dash. It is replaced only
                    // when a grade for this period is found.
                    GradeViewModel cell = new GradeViewModel();
                    for (GradeEntity gradeEntity : subjectGradesEntity.getGrades()) {
                        // equals is called on the period name, which is never null here, so a
                        // grade with a null period simply fails to match. When a subject has
                        // several grades for one period, only the first one in its list is used.
                        if (period.equals(gradeEntity.getPeriod())) {
                            cell = new GradeViewModel(gradeEntity);
                            break;
                        }
                    }
                    cells.add(cell);
                }
            }
            return new FinalGradesTableViewModel(periods, subjects, cells);
        }
    }
}
