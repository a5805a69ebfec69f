/*
 * Checks that the database model mappers replace null fields: a null grade list becomes an empty
 * list, and null texts become empty strings.
 */
package app.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.diary.entity.GradeEntity;
import app.diary.entity.SubjectGradesEntity;

import java.util.List;

import org.junit.Test;

public class DbModelMappersKtTest {
    @Test
    public void nullTextsBecomeEmptyAndNullListsEmpty() {
        // A final grades model with a null list maps to a schedule with no items.
        assertTrue(DbModelMappersKt.toScheduleModel(new FinalGradesDbModel("2001", null)).getItems().isEmpty());

        SubjectGradesEntity subject = DbModelMappersKt.toSubjectModel(new SubjectDbModel(null, null));
        assertEquals("", subject.getName());
        assertTrue(subject.getGrades().isEmpty());

        // With all six fields null, the period and the value still come out as empty strings.
        GradeEntity grade = DbModelMappersKt.toMessageModel(new AssessmentDbModel(null, null, null, null, null, null));
        assertEquals("", grade.getPeriod());
        assertEquals("", grade.getValue());
    }
}
