/*
 * Checks that SelectionState keeps the period when the same student id is saved again, and resets
 * the period and the selected week to empty strings when a different student is chosen.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SelectionStateTest {
    @Test
    public void selectingAStudentResetsPeriodAndWeek() {
        SelectionState state = new SelectionState();
        state.saveStudentId("2001");
        state.savePeriodName("2 четверть");
        state.setCredentials("20261207-20261213", "2 четверть");

        state.saveStudentId("2001");
        assertEquals("2 четверть", state.getPeriodName());

        state.saveStudentId("2002");
        assertEquals("2002", state.getStudentId());
        assertEquals("", state.getPeriodName());
        assertEquals("", state.getSelectedWeekName());
    }
}
