package app.network.model;

import app.model.db.AssessmentDbModel;
import app.model.db.FinalGradesDbModel;
import app.model.db.SubjectDbModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Network to database models for final grades.
 */
public final class ModelMappingKt {

    private ModelMappingKt() {
    }

    /**
     * One row per student keyed by the student id; a null items or assessments list becomes an
     * empty list, the other fields are copied as they are.
     */
    public static final FinalGradesDbModel toDomainGrades(StudentFinalGradesNwModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        List<SubjectAssessmentNwModel> items = model.getItems();
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        // Sized to the input, and nothing is filtered or deduplicated, so the subjects match items
        // one for one and in order.
        List<SubjectDbModel> subjects = new ArrayList<>(items.size());
        for (SubjectAssessmentNwModel subject : items) {
            List<Assessment> assessments = subject.getAssessments();
            if (assessments == null) {
                assessments = CollectionsKt.emptyList();
            }
            List<AssessmentDbModel> grades = new ArrayList<>(assessments.size());
            for (Assessment a : assessments) {
                // Each assessment keeps its six fields in this order. A null element in the list
                // would throw here.
                grades.add(new AssessmentDbModel(a.getPeriod(), a.getValue(), a.getComment(), a.getConvert(),
                        a.getControlType(), a.getLessonComment()));
            }
            subjects.add(new SubjectDbModel(subject.getName(), grades));
        }
        // The student's title (full name) is not carried into the row; only the id and the
        // subjects are.
        return new FinalGradesDbModel(model.getName(), subjects);
    }
}
