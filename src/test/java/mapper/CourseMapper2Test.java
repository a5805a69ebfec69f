/*
 * Checks how CourseMapper2 handles nulls on the way from network lesson to stored course to UI
 * course, and from stored mark to UI mark.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.db.LessonMarksDbModel;
import app.model.db.MarkDbModel;

import grades.Mark;

import marks.LessonMarksNwModel;

import org.junit.Test;

public class CourseMapper2Test {
    private final CourseMapper2 mapper = new CourseMapper2();

    @Test
    public void nullNameAndMarksBecomeEmpty() {
        // A lesson with every field null becomes a course with an empty name and no marks, and the
        // UI course keeps the empty list.
        LessonMarksDbModel course = mapper.fromApiCourse(new LessonMarksNwModel(null, null, null, null), "2001",
                "20261102-20261231");
        assertEquals("", course.getName());
        assertTrue(course.getMarks().isEmpty());
        assertTrue(mapper.toUiCourse(course).getMarks().isEmpty());
    }

    @Test
    public void nullValueBecomesEmptyAndNullDateNow() {
        long before = System.currentTimeMillis();
        Mark mark = mapper.toUiEntry(new MarkDbModel(null, null, null, "2", 2.0, "Диктант", 4, null));
        assertEquals("", mark.getValue());
        // A null date becomes the current time, so it is checked against clock readings taken
        // before and after the call.
        assertTrue(mark.getDate().getTime() >= before && mark.getDate().getTime() <= System.currentTimeMillis());
        assertEquals(Double.valueOf(2.0), mark.getWeightFloat());
    }
}
