package app.appointment;

import java.util.List;

import app.diary.header.DayHeaderDelegate;

import app.schedule.ui.ExtraLessonAdapter;

import app.schedule.ui2.ScheduleAdapter;

import app.viewmodel2.ExtraLessonViewModel;

/**
 * Shows day headers, schedule rows and extra lessons in one list, with one delegate per row kind.
 */
public final class AppointmentAdapter extends qd.e_2<List<DisplayableItem>> {
    public AppointmentAdapter(AppointmentClickListener appointmentClickListener) {
        super();
        // Only the extra-lesson delegate gets the click listener, so taps are reported only for
        // extra lessons.
        l.b(new DayHeaderDelegate()).b(new ScheduleAdapter()).b(new ExtraLessonAdapter(appointmentClickListener));
    }

    public void setItems(List<DisplayableItem> newItems) {
        super.I(newItems);
        // refresh the whole list
        l();
    }

    /**
     * Updates every extra lesson whose register id matches, not just the first one, and redraws
     * only those rows.
     */
    public final void updateRegisterStatus(String registerId, boolean studentRegistered) {
        int i = 0;
        for (Object obj : this.m) {
            int next = i + 1;
            // The index starts at 0 and goes up by one per item, so this branch cannot run in
            // practice.
            if (i < 0) {
                kf.g_2.f();
            }
            DisplayableItem displayableItem = (DisplayableItem) obj;
            if ((displayableItem instanceof ExtraLessonViewModel) && vf.g_2.a(((ExtraLessonViewModel) displayableItem).getRegisterId(), registerId)) {
                ((ExtraLessonViewModel) displayableItem).setStudentRegistered(studentRegistered);
                // refresh the changed row
                m(i);
            }
            i = next;
        }
    }
}
