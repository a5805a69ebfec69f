/*
 * Opens the final grades section from the navigation drawer of the signed-in main activity. It
 * checks the grades table for the spinner's student, a refresh after another screen stores a
 * different student, and what is shown when the server's final assessments call fails, with and
 * without earlier data. open waits for a non-empty table while openFragment waits only for the
 * fragment, and cell reads one grade out of the table's flat adapter list by subject and period.
 */
package com.tornetra.client.feature.finalgrades.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;


import com.tornetra.client.custom.view.FinalGradesTableView;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

import databinding.FragmentFinalGradesBinding;

import feature.finalgrades.adapter.GradesAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

@RunWith(RobolectricTestRunner.class)
public class FinalGradesFlowTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void showsTableForSelectedStudent() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        FinalGradesFragment fragment = open(main);
        FragmentFinalGradesBinding binding = fragment.getBinding();
        FinalGradesTableView table = binding.finalGradesTableView;

        // The first stored student (2002) is shown first.
        assertEquals("Алгебра", table.titleAdapter.titles.get(0));

        // 2001: Музыка has no grade for the third quarter, so its cell is "—" and the next stays in place.
        binding.spStudents.setSelection(1);
        // The first title changing shows the table has reloaded for the new student.
        Launch.idleUntil(() -> "Математика".equals(table.titleAdapter.titles.get(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing in the spinner also stores the student.
        assertEquals("2001", fragment.getPresenter().localStateRepository.getStudentId());
        assertEquals(List.of("1 четверть", "2 четверть", "3 четверть", "4 четверть", "Год"), table.headerAdapter.headers);
        assertEquals("3", cell(table, "Математика", "2 четверть"));
        assertEquals("—", cell(table, "Музыка", "3 четверть"));
        assertEquals("4", cell(table, "Музыка", "4 четверть"));
        // Both are fully opaque once loading has settled.
        assertEquals(1f, table.getAlpha(), 0f);
        assertEquals(1f, binding.spinnerContainer.getAlpha(), 0f);
        assertEquals(View.GONE, binding.emptyListContainer.getVisibility());

        // Another screen stores 2002; a refresh keeps the spinner's 2001, and the table and the
        // stored id follow it.
        fragment.getPresenter().localStateRepository.setSelectedStudentId("2002");
        // Refreshes as a swipe does.
        FinalGradesFragment.refreshFromSwipe(fragment);
        Launch.idleUntil(() -> !binding.swipeLayout.isRefreshing());
        assertEquals(1, binding.spStudents.getSelectedItemPosition());
        assertEquals("Математика", table.titleAdapter.titles.get(0));
        assertEquals("2001", fragment.getPresenter().localStateRepository.getStudentId());

        // Server failing: the cached table stays, with a message.
        server.server().failOn("getfinalassessments");
        // The table loaded earlier stays visible through this failing refresh.
        FinalGradesFragment.refreshFromSwipe(fragment);
        Launch.idleUntil(() -> Views.snackbarText(main) != null);
        assertEquals(View.VISIBLE, table.getVisibility());
        assertTrue(!table.getEmptyState());
    }

    @Test
    public void showsRetryWithoutCache() {
        // Set before sign-in, so the section never gets data to keep.
        server.server().failOn("getfinalassessments");
        MainActivity main = MainScreens.openSignedIn(server.server());
        FragmentFinalGradesBinding binding = openFragment(main).getBinding();
        Launch.idleUntil(() -> binding.emptyListContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.tryToRefresh.getVisibility());
        // Only the retry control is shown, while the message space stays reserved but invisible.
        assertEquals(View.INVISIBLE, binding.emptyListMessage.getVisibility());
    }

    private static String cell(FinalGradesTableView table, String subject, String period) {
        int row = table.titleAdapter.titles.indexOf(subject);
        int column = table.headerAdapter.headers.indexOf(period);
        GradesAdapter grades = table.gradesAdapter;
        // The grades are stored row by row, so with 5 headers, row 2 column 2 is index 2 * 5 + 2 =
        // 12.
        return grades.grades.get(row * table.headerAdapter.headers.size() + column).getTitle();
    }

    private static FinalGradesFragment open(MainActivity main) {
        FinalGradesFragment fragment = openFragment(main);
        // Returns only once the table has content, plus a second more of idle time.
        Launch.idleUntil(() -> !fragment.getBinding().finalGradesTableView.getEmptyState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    private static FinalGradesFragment openFragment(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        // Opening the drawer without animation lets the section row be clicked at once.
        main.findViewById(R.id.layoutFinalGrades).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof FinalGradesFragment);
        return (FinalGradesFragment) MainScreens.shown(main);
    }
}
