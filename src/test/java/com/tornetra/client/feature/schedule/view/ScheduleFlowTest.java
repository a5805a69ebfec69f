/*
 * Drives the signed-in main screen's schedule tab under Robolectric against the server from
 * SchoolServerRule. The tests cover the week and student spinners, the rows of a week page, pull
 * to refresh, the cached schedule while the server is down, signing up for an extra lesson and
 * cancelling it, and state kept across a rebuilt fragment and process death. The openSchedule
 * helper first puts the screen on student 2001 and this week, the starting point every test
 * expects. The tests then wait with Launch.idleUntil and read the current page, found through its
 * FragmentStateAdapter tag. The server's lastParams shows what each request asked for.
 */
package com.tornetra.client.feature.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.appointment.DisplayableItem;
import app.diary.header.DayTitleItem;
import app.viewmodel2.ExtraLessonViewModel;
import app.viewmodel2.LessonViewModel;

import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

/**
 * Jobs: the schedule tab of the main screen against the stand-in server (its data moved so that its
 * week of 2026-12-14 holds today; petrova is the parent of 2001, 5А, and 2002, 8Б).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFlowTest {
    /**
     * The week string from SchoolServerRule, matched both against the adapter's week periods and
     * against the days parameter of getschedule.
     */
    private static final String THIS_WEEK = SchoolServerRule.days(0, 7);

    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void currentWeek() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        ScheduleFragment schedule = openSchedule(main);
        assertEquals(2, schedule.getStudentsSpinnerAdapter().getCount());
        int current = schedule.getAdapter().getWeekPeriods().indexOf(THIS_WEEK);
        // A position above 0 means earlier weeks come first, so the pager does not simply sit on
        // its first page.
        assertTrue(current > 0);
        assertEquals(current, schedule.getBinding().spPeriods.getSelectedItemPosition());
        assertEquals(SchoolServerRule.thisWeekLabel(), schedule.getBinding().spPeriods.getSelectedItem());
        // Only waits for the week to load; the page itself is not needed here.
        loadedPage(schedule);

        // Another student (2002, 8Б): that student's weeks and schedule.
        int other = 1 - schedule.getBinding().spStudents.getSelectedItemPosition();
        schedule.getBinding().spStudents.setSelection(other);
        // lastParams is null until the first getschedule request, so that check must come before
        // reading the student.
        Launch.idleUntil(() -> server.server().lastParams("getschedule") != null
                && "2002".equals(server.server().lastParams("getschedule").get("student").get(0))
                && names(loadedPage(schedule)).contains("Алгебра"));
        // The request also carries the student's class, 8Б for 2002.
        assertEquals("8Б", server.server().lastParams("getschedule").get("class").get(0));

        // A swipe moves the week spinner.
        Views.swipe(schedule.getBinding().viewPager);
        assertEquals(current + 1, schedule.getBinding().viewPager.getCurrentItem());
        assertEquals(current + 1, schedule.getBinding().spPeriods.getSelectedItemPosition());

        // The screen made again keeps the student and the week.
        openSection(main, R.id.layoutJournal);
        Launch.idleUntil(() -> !(MainScreens.shown(main) instanceof ScheduleFragment));
        ScheduleFragment again = openSection(main);
        // A different instance proves that the restored student and week come from state held
        // outside the fragment.
        assertNotSame(schedule, again);
        Launch.idleUntil(() -> again.getBinding().spStudents.getSelectedItemPosition() == other
                && again.getBinding().viewPager.getCurrentItem() == current + 1
                && again.getBinding().spPeriods.getSelectedItemPosition() == current + 1);
    }

    @Test
    public void keepsTheStudentAfterProcessDeath() {
        ScheduleFragment schedule = openSchedule(MainScreens.openSignedIn(server.server()));
        // openSchedule has already put 2001 in this spinner, so this is 2001's position.
        int student = schedule.getBinding().spStudents.getSelectedItemPosition();

        // The system ends the app while the user is away; back in it, the spinner and the schedule
        // are still 2001's.
        MainActivity restored = (MainActivity) Launch.restoreAfterProcessDeath(schedule.getPresenter().localStateRepository);
        Launch.idleUntil(() -> MainScreens.shown(restored) instanceof ScheduleFragment
                && loadedPage((ScheduleFragment) MainScreens.shown(restored)) != null);
        ScheduleFragment again = (ScheduleFragment) MainScreens.shown(restored);
        assertEquals(student, again.getBinding().spStudents.getSelectedItemPosition());
        assertEquals("2001", server.server().lastParams("getschedule").get("student").get(0));
        // The repository was cleared during the restore, so holding 2001 again shows that it was
        // rewritten from the saved state.
        assertEquals("2001", again.getPresenter().localStateRepository.getStudentId());
    }

    @Test
    public void weekPage() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        SchedulePageFragment page = loadedPage(openSchedule(main));
        // The rows are mixed: day titles, lessons and extra lessons, all as DisplayableItem.
        List<DisplayableItem> rows = page.getAdapter().getItems();
        assertTrue(rows.get(0) instanceof DayTitleItem);
        // Day 0 is this week's Monday, so the first row must be Monday's title.
        assertTrue(((DayTitleItem) rows.get(0)).getTitle().contains(dayTitle(0)));
        assertTrue(names(page).containsAll(List.of("Математика", "Русский язык")));
        ExtraLessonViewModel chess = extra(page, "101");
        assertEquals("Шахматный кружок", chess.getAdditionalName());
        // This extra lesson arrives already marked as registered for the student.
        assertTrue(chess.isStudentRegistered());
        // Each extra lesson stands under its own day: the chess club meets on Wednesday.
        int wednesday = -1;
        // The loop keeps the index of the last title that contains Wednesday's date.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof DayTitleItem && ((DayTitleItem) rows.get(i)).getTitle().contains(dayTitle(2))) wednesday = i;
        }
        // This checks only that the club comes after Wednesday's title, not that it comes before
        // Thursday's.
        assertTrue(wednesday >= 0 && rows.indexOf(chess) > wednesday);
        assertTrue(Views.rendered(page.getBinding().recyclerSchedule).contains("Математика"));

        // Pull to refresh asks the server again.
        Views.pull(page.getBinding().refreshLayout);
        // A reference comparison: refreshing replaces the adapter's list rather than filling the
        // old one.
        Launch.idleUntil(() -> page.getAdapter().getItems() != rows && !page.getAdapter().getItems().isEmpty());
        assertEquals(THIS_WEEK, server.server().lastParams("getschedule").get("days").get(0));
    }

    @Test
    public void offlineShowsCache() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        // The rows' string form serves as a snapshot to compare with what is shown later without
        // the server.
        String shown = String.valueOf(loadedPage(openSchedule(main)).getAdapter().getItems());

        // With the server stopped, every later request fails.
        server.server().stop();
        openSection(main, R.id.layoutJournal);
        Launch.idleUntil(() -> !(MainScreens.shown(main) instanceof ScheduleFragment));
        // Reopening the tab builds a new fragment, which has to load the week again.
        SchedulePageFragment page = loadedPage(openSchedule(main));
        // A snackbar reports the failed request while the cached rows stay on screen.
        Launch.idleUntil(() -> Views.snackbarText(main) != null);
        assertEquals(shown, String.valueOf(page.getAdapter().getItems()));
        assertEquals(View.INVISIBLE, page.getBinding().layoutError.getVisibility());
    }

    @Test
    public void registerAndCancel() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        SchedulePageFragment page = loadedPage(openSchedule(main));
        String register = main.getString(R.string.register_appointment_msg);
        String cancel = main.getString(R.string.cancel_appointment_msg);

        // Extra lesson 102 starts unregistered, so its button offers to sign up.
        TextView button = registerButton(page, "102");
        assertEquals(main.getString(R.string.appointment), button.getText().toString());
        button.performClick();
        Launch.idleUntil(() -> register.equals(Views.snackbarText(main)));
        // The button is looked up again because the row may be rebound after the change.
        assertEquals(main.getString(R.string.cancel_appointment), registerButton(page, "102").getText().toString());

        registerButton(page, "102").performClick();
        Launch.idleUntil(() -> cancel.equals(Views.snackbarText(main)));
        assertEquals(main.getString(R.string.appointment), registerButton(page, "102").getText().toString());
        // Signing up and cancelling both send postscheduleextday; the last one carried register_id
        // 102.
        assertEquals("102", server.server().lastParams("postscheduleextday").get("register_id").get(0));
    }

    // ---------------------------------------------------------------- helpers

    /** The schedule tab on this week, for 2001 (5А), whose week has the extra lessons used here. */
    /** "d MMMM" in Russian of the day this many days after this week's Monday, as day titles show it. */
    private static String dayTitle(int days) {
        // Adds the offset to this week's Monday and formats it with the Russian locale, so the
        // result matches the text of the day titles.
        return SchoolServerRule.thisMonday().plusDays(days).format(DateTimeFormatter.ofPattern("d MMMM", new Locale("ru")));
    }

    private static ScheduleFragment openSchedule(MainActivity main) {
        ScheduleFragment schedule = openSection(main);
        // Two students and a page must exist before the selection is checked.
        Launch.idleUntil(() -> schedule.getPresenter().students.size() == 2 && pageFor(schedule) != null);
        // The current page is kept so the wait below can tell when a new page replaces it.
        SchedulePageFragment before = pageFor(schedule);
        int index = 0;
        while (!"2001".equals(schedule.getPresenter().students.get(index).getId())) index++;
        if (schedule.getBinding().spStudents.getSelectedItemPosition() != index) {
            schedule.getBinding().spStudents.setSelection(index);
            // Changing the student rebuilds the pages, so the wait needs a new page and the pager
            // back on this week.
            Launch.idleUntil(() -> pageFor(schedule) != before && pageFor(schedule) != null
                    && schedule.getBinding().viewPager.getCurrentItem() == schedule.getAdapter().getWeekPeriods().indexOf(THIS_WEEK));
        }
        return schedule;
    }

    private static ScheduleFragment openSection(MainActivity main) {
        openSection(main, R.id.layoutSchedule);
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof ScheduleFragment
                && ((ScheduleFragment) MainScreens.shown(main)).getAdapter().getItemCount() > 0);
        return (ScheduleFragment) MainScreens.shown(main);
    }

    private static void openSection(MainActivity main, int row) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(row).performClick();
        // Idles one second of simulated time so that the drawer closes and the fragment
        // transaction completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SchedulePageFragment loadedPage(ScheduleFragment schedule) {
        Launch.idleUntil(() -> {
            SchedulePageFragment page = pageFor(schedule);
            // The fragment can exist before its view does, and its items stay null or empty until
            // the week has loaded.
            return page != null && page.getView() != null && page.getAdapter().getItems() != null
                    && !page.getAdapter().getItems().isEmpty();
        });
        return pageFor(schedule);
    }

    /** The page of the pager's current item (FragmentStateAdapter tags it "f" + item id). */
    private static SchedulePageFragment pageFor(ScheduleFragment schedule) {
        ViewPager2 pager = schedule.getBinding().viewPager;
        long id = schedule.getAdapter().getItemId(pager.getCurrentItem());
        // Null until the fragment for that item is created.
        return (SchedulePageFragment) schedule.getChildFragmentManager().findFragmentByTag("f" + id);
    }

    private static List<String> names(SchedulePageFragment page) {
        List<String> out = new ArrayList<>();
        for (DisplayableItem row : page.getAdapter().getItems()) {
            // Only LessonViewModel rows give names; day titles and other rows are skipped.
            if (row instanceof LessonViewModel) out.add(((LessonViewModel) row).getSubjectName());
        }
        return out;
    }

    private static ExtraLessonViewModel extra(SchedulePageFragment page, String registerId) {
        for (DisplayableItem row : page.getAdapter().getItems()) {
            if (row instanceof ExtraLessonViewModel && registerId.equals(((ExtraLessonViewModel) row).getRegisterId())) {
                return (ExtraLessonViewModel) row;
            }
        }
        // A missing id fails the test with a clear message instead of a null later on.
        throw new AssertionError("no extra lesson " + registerId);
    }

    /** The register button of the extra lesson's row, scrolled into view. */
    private static TextView registerButton(SchedulePageFragment page, String registerId) {
        int position = page.getAdapter().getItems().indexOf(extra(page, registerId));
        RecyclerView list = page.getBinding().recyclerSchedule;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // findViewByPosition gives null if the row was not laid out, and this turns that case into
        // a clear failure.
        assertNotNull(row);
        return row.findViewById(R.id.additionalAppointment);
    }
}
