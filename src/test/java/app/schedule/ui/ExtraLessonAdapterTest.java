/*
 * Checks the registration button of an extra lesson row. It is disabled when both model flags are
 * false. When both are true it is enabled, shows the cancel_appointment string and sends the
 * lesson id to the click callback. bind creates a holder under a new FrameLayout, binds one model
 * and returns the button view.
 */
package app.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.viewmodel2.ExtraLessonViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

@RunWith(RobolectricTestRunner.class)
public class ExtraLessonAdapterTest {
    @Test
    public void buttonDisabledWhenRegistrationIsClosed() {
        List<String> clicked = new ArrayList<>();
        // clicked::add records each id the adapter reports on a click.
        ExtraLessonAdapter adapter = new ExtraLessonAdapter(clicked::add);

        // With both flags false the button is disabled.
        TextView closed = bind(adapter, new ExtraLessonViewModel("Школьный хор", "14:00 - 14:45", "", false, "103", false));
        assertFalse(closed.isEnabled());

        TextView open = bind(adapter, new ExtraLessonViewModel("Шахматный кружок", "14:30 - 15:15", "", true, "101", true));
        assertTrue(open.isEnabled());
        // With both flags true the button shows the cancel_appointment string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_appointment), open.getText().toString());
        open.performClick();
        // The click reports the lesson's id 101, and nothing was recorded for the closed row.
        assertEquals(List.of("101"), clicked);
    }

    private static TextView bind(ExtraLessonAdapter adapter, ExtraLessonViewModel model) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ExtraLessonAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent);
        holder.bind(model);
        // findViewById infers TextView from the return type.
        return holder.itemView.findViewById(R.id.additionalAppointment);
    }
}
