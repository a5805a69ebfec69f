/*
 * Shows a mixed list of day headers, schedule rows and extra-lesson rows through a delegation
 * adapter, which hands each DisplayableItem to one of the three delegates registered in the
 * constructor. setItems swaps in a whole new list, while updateRegisterStatus edits matching extra
 * lessons in place and redraws only their rows.
 */
package app.appointment;

import java.util.List;

import app.diary.header.DayHeaderDelegate;

import app.schedule.ui.ExtraLessonAdapter;

import app.schedule.ui2.ScheduleAdapter;

import app.viewmodel2.ExtraLessonViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class AppointmentAdapter extends ListDelegationAdapter<List<DisplayableItem>> {
    public AppointmentAdapter(AppointmentClickListener appointmentClickListener) {
        super();
        delegatesManager.addDelegate(new DayHeaderDelegate()).addDelegate(new ScheduleAdapter()).addDelegate(new ExtraLessonAdapter(appointmentClickListener));
    }

    public void setItems(List<DisplayableItem> newItems) {
        super.setItems(newItems);
        // refresh the whole list
        notifyDataSetChanged();
    }

    /**
     * Walks every item by index. Each ExtraLessonViewModel whose register id equals registerId
     * (null-safe equality, so two nulls match) gets the new flag and its own change notice.
     * Duplicates are all updated, and other item types are left alone.
     */
    public final void updateRegisterStatus(String registerId, boolean studentRegistered) {
        int i = 0;
        for (Object obj : this.items) {
            int next = i + 1;
            // Throws only if the running index has wrapped past the largest int.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            DisplayableItem displayableItem = (DisplayableItem) obj;
            if ((displayableItem instanceof ExtraLessonViewModel) && Intrinsics.areEqual(((ExtraLessonViewModel) displayableItem).getRegisterId(), registerId)) {
                ((ExtraLessonViewModel) displayableItem).setStudentRegistered(studentRegistered);
                // refresh the changed row
                notifyItemChanged(i);
            }
            i = next;
        }
    }
}
