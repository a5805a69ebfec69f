/*
 * Converts stored grade records into diary entities. toScheduleModel maps a FinalGradesDbModel to
 * a StudentGradesEntity by calling toSubjectModel on each subject, and toSubjectModel calls
 * toMessageModel on each assessment to build a GradeEntity. A null period, value or subject name
 * becomes an empty string, and a null list becomes an empty list, so the produced entities never
 * hold null for those parts. Comment, convert, title, lessonComment and studentId pass through
 * unchanged, nulls included.
 */
package app.model.db;

import app.diary.entity.GradeEntity;
import app.diary.entity.StudentGradesEntity;
import app.diary.entity.SubjectGradesEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DbModelMappersKt {
    public static final GradeEntity toMessageModel(AssessmentDbModel assessmentDbModel) {
        Intrinsics.checkNotNullParameter(assessmentDbModel, "<this>");
        String period = assessmentDbModel.getPeriod();
        if (period == null) {
            period = "";
        }
        String value = assessmentDbModel.getValue();
        // The value falls back to an empty string here in the same way that period does above. The
        // remaining four fields are copied without any substitution.
        return new GradeEntity(period, value != null ? value : "", assessmentDbModel.getComment(), assessmentDbModel.getConvert(), assessmentDbModel.getTitle(), assessmentDbModel.getLessonComment());
    }

    public static final StudentGradesEntity toScheduleModel(FinalGradesDbModel finalGradesDbModel) {
        ArrayList subjectModels;
        Intrinsics.checkNotNullParameter(finalGradesDbModel, "<this>");
        String studentId = finalGradesDbModel.getStudentId();
        Iterable<SubjectDbModel> subjects = finalGradesDbModel.getSubjects();
        if (subjects != null) {
            // The capacity is the source's size when it is a Collection, else 10. The loop keeps
            // the subjects in their original order.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(subjects, 10));
            for (SubjectDbModel subject : subjects) {
                mapped.add(toSubjectModel(subject));
            }
            subjectModels = mapped;
        } else {
            subjectModels = null;
        }
        // A null subjects list yields an empty list rather than null. For example, studentId "s1"
        // with no subjects gives StudentGradesEntity("s1", []).
        List subjectList = subjectModels == null ? CollectionsKt.emptyList() : subjectModels;
        return new StudentGradesEntity(studentId, subjectList);
    }

    public static final SubjectGradesEntity toSubjectModel(SubjectDbModel subjectDbModel) {
        ArrayList gradeModels;
        Intrinsics.checkNotNullParameter(subjectDbModel, "<this>");
        String name = subjectDbModel.getName();
        if (name == null) {
            name = "";
        }
        Iterable<AssessmentDbModel> assessments = subjectDbModel.getAssessments();
        if (assessments != null) {
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(assessments, 10));
            for (AssessmentDbModel assessment : assessments) {
                mapped.add(toMessageModel(assessment));
            }
            gradeModels = mapped;
        } else {
            gradeModels = null;
        }
        // A subject built with the no-argument SubjectDbModel constructor ends up here as name ""
        // with an empty grade list.
        List gradeList = gradeModels == null ? CollectionsKt.emptyList() : gradeModels;
        return new SubjectGradesEntity(name, gradeList);
    }
}
