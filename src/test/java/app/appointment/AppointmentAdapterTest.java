/*
 * Checks that AppointmentAdapter.updateRegisterStatus changes isStudentRegistered on every
 * ExtraLessonViewModel with the given register id, even across day title rows, and leaves rows
 * with other ids alone.
 */
package app.appointment;

import static org.junit.Assert.assertEquals;

import app.diary.header.DayTitleItem;
import app.viewmodel2.ExtraLessonViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointmentAdapterTest {
    @Test
    public void updateRegisterStatusChangesEveryMatchingRow() {
        ExtraLessonViewModel first = extra("101");
        ExtraLessonViewModel other = extra("102");
        ExtraLessonViewModel second = extra("101");
        // The registration callback does nothing; the test drives the adapter directly.
        AppointmentAdapter adapter = new AppointmentAdapter(registerId -> { });
        // Two rows share id 101 under different day titles, so an update that stopped at the first
        // match would fail the last check.
        List<DisplayableItem> items = new ArrayList<>(List.of(new DayTitleItem("Вторник, 15.12"), first, other,
                new DayTitleItem("Вторник, 22.12"), second));
        adapter.setItems(items);

        adapter.updateRegisterStatus("101", true);

        assertEquals(List.of(true, false, true), List.of(first.isStudentRegistered(), other.isStudentRegistered(),
                second.isStudentRegistered()));
    }

    private static ExtraLessonViewModel extra(String registerId) {
        // All rows are built the same way except for the register id, so only that id can make the
        // update treat them differently.
        return new ExtraLessonViewModel("Шахматный кружок", "14:30 - 15:15", "", true, registerId, false);
    }
}
