/*
 * Checks SchoolsActivity on its own. Whitespace-only search text must empty the list, clear the
 * presenter's pending search and show the description text. The adapter's row delegate must hold
 * the same presenter object that the activity exposes.
 */
package com.tornetra.client.feature.schools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.school.list.SchoolItemDelegate;

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

@RunWith(RobolectricTestRunner.class)
public class SchoolsActivityTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Starts the activity directly, without the sign-in screen before it.
     */
    private static SchoolsActivity open() {
        return (SchoolsActivity) Launch.start(new Intent(RuntimeEnvironment.getApplication(), SchoolsActivity.class));
    }

    @Test
    public void blankTextClearsListAndCancelsSearch() throws InterruptedException {
        SchoolsActivity activity = open();
        // A search is started first so that one is in flight for the blank text to cancel.
        activity.getPresenter().searchSchools("школа");
        Views.type(activity, ViewIds.editSearch, "  ");

        // Sleeps 700 ms of real time, then makes one idle pass, since the condition holds at once,
        // to run the queued work.
        Thread.sleep(700);
        Launch.idleUntil(() -> true);
        RecyclerView list = activity.findViewById(ViewIds.recyclerSchools);
        assertEquals(0, list.getAdapter().getItemCount());
        // A null disposable means the search started above was dropped.
        assertNull(activity.getPresenter().searchDisposable);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.textSearchDesc).getVisibility());
    }

    @Test
    public void adapterAndMoxyShareOnePresenter() throws Exception {
        SchoolsActivity activity = open();

        // delegatesManager is a private field of AbsDelegationAdapter, so it is read by
        // reflection.
        Field manager = AbsDelegationAdapter.class.getDeclaredField("delegatesManager");
        manager.setAccessible(true);
        AdapterDelegatesManager<?> delegates = (AdapterDelegatesManager<?>) manager.get(activity.getSchoolsAdapter());
        // View type 0 is the school row delegate; assertSame checks identity, not equality.
        SchoolItemDelegate rows = (SchoolItemDelegate) delegates.getDelegateForViewType(0);
        assertSame(activity.getPresenter(), rows.listener);
    }
}
