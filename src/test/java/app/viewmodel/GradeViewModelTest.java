/*
 * Checks that a GradeViewModel built with no grade shows a dash as its title and maps to the
 * unknown mark style.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import app.marks.model.MarkStyle;

import org.junit.Test;

public class GradeViewModelTest {
    @Test
    public void noGradeShowsDashAsUnknown() {
        GradeViewModel empty = new GradeViewModel();
        assertEquals("—", empty.getTitle());
        assertEquals(MarkStyle.MARK_UNKNOWN, empty.toDisplayModel());
    }
}
