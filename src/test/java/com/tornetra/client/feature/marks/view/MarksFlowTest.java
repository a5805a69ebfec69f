/*
 * Drives the signed-in main screen's marks tab under Robolectric against the server that
 * SchoolServerRule starts for each test. The tests check the period pager, the lesson averages and
 * mark chips, the student spinner, the handling of a failing server, swiping, and restoration
 * after process death. Each test opens the tab through the navigation drawer and then polls with
 * Launch.idleUntil, which idles the main looper until the data loaded off the main thread reaches
 * the views. Helpers find the pager's current page by its fragment tag and flatten its lessons
 * into names and mark values for the assertions.
 */
package com.tornetra.client.feature.marks.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.marks.model.AverageType;
import app.marks.model.LessonMarksViewModel;
import app.marks.model.MarkViewModel;

import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;
import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

@RunWith(RobolectricTestRunner.class)
public class MarksFlowTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void showsServerMarks() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        MarksFragment marks = openMarks(main);
        ViewPager2 pager = marks.getBinding().pagerMarks;

        // Four periods; today lies in the second (the stand-in moves its data around today's week).
        assertEquals(4, pager.getAdapter().getItemCount());
        // Index 1 of four shows that the pager opens on the period holding today, not on the first
        // one.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Вторая четверть", marks.getBinding().spinnerPeriods.getSelectedItem());
        // The first stored student, 2002 (8Б): Информатика has a 5 and a 5 of weight 2.
        MelleNexFragment page = loadedPage(marks);
        LessonMarksViewModel informatics = lesson(page, "Информатика");
        // Both marks are 5, so any weighting gives (5×1 + 5×2) / 3 = 5.00.
        assertEquals("5.00", informatics.getAverage());
        assertEquals(AverageType.MARK_5, informatics.getAverageType());
        assertEquals(List.of("5", "5"), values(informatics));
        // The weight is compared as a boxed Double, so the expected value must be a Double as
        // well.
        assertEquals(Double.valueOf(2.0), informatics.getMarks().get(1).getWeight());
        // containsAll checks only that these lessons are present, not their order or what else is
        // listed.
        assertTrue(names(page).containsAll(List.of("Алгебра", "Химия", "География")));

        // A mark with a control type opens its tooltip.
        RecyclerView lessons = page.getBinding().recyclerLessonsMarks;
        // indexOf finds the same view model the test took from this adapter.
        int position = page.getAdapter().getLessons().indexOf(informatics);
        lessons.scrollToPosition(position);
        // Idling lets the RecyclerView lay out the scrolled row; findViewByPosition returns null
        // for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        View row = lessons.getLayoutManager().findViewByPosition(position);
        RecyclerView chips = row.findViewById(R.id.recyclerMarks);
        // Child 1 is the second chip, the mark of weight 2, whose tooltip should name its control
        // type.
        chips.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's application shadow records the latest PopupWindow shown, so the test can
        // read the tooltip without finding it in the view tree.
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(tooltip);
        assertTrue(((TextView) tooltip.getContentView()).getText().toString().contains("Контрольная работа"));
        tooltip.dismiss();

        // Another student (2001, 5А): that student's periods and marks.
        marks.getBinding().spinnerStudents.setSelection(1);
        // The student parameter is a list of values, and get(0) takes its first. Музыка is what
        // marks the reload for this student as finished.
        Launch.idleUntil(() -> "2001".equals(server.server().lastParams("getmarks").get("student").get(0))
                && pageFor(marks) != null && names(pageFor(marks)).contains("Музыка"));
        assertEquals(1, pager.getCurrentItem());
        LessonMarksViewModel history = lesson(pageFor(marks), "История");
        // A plain mean of 5 and 4 is 4.50; 4.67 is 14 / 3, so here the 5 counts twice.
        assertEquals("4.67", history.getAverage());
        assertEquals(List.of("5", "4"), values(history));

        // Server failing: the cached page stays with a message; a page never loaded shows its error layout.
        server.server().failOn("getmarks");
        // The loaded page is kept so that later it can be compared with the page shown after the
        // jump.
        MelleNexFragment cached = pageFor(marks);
        cached.getBinding().buttonRefresh.performClick();
        Launch.idleUntil(() -> Views.snackbarText(main) != null);
        // INVISIBLE, not VISIBLE, means the error layout does not cover the cached lessons.
        assertEquals(View.INVISIBLE, cached.getBinding().layoutError.getVisibility());
        assertTrue(names(cached).contains("Музыка"));
        // A jump without animation goes to the fourth period, whose page has never loaded, so it
        // can only fail.
        pager.setCurrentItem(3, false);
        Launch.idleUntil(() -> pageFor(marks) != cached && pageFor(marks).getBinding().layoutError.getVisibility() == View.VISIBLE);
    }

    @Test
    public void swipeDoesNotCrash() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        MarksFragment marks = openMarks(main);
        Views.swipe(marks.getBinding().pagerMarks);
        assertEquals(2, marks.getBinding().pagerMarks.getCurrentItem());
        // The periods spinner follows the pager after a swipe, from position 1 to 2.
        assertEquals(2, marks.getBinding().spinnerPeriods.getSelectedItemPosition());

        open(main, R.id.layoutJournal);
        // More than one week must be loaded so that the swipe has a next page to go to.
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof DiaryFragment
                && ((DiaryFragment) MainScreens.shown(main)).getBinding().viewPager.getAdapter().getItemCount() > 1);
        DiaryFragment diary = (DiaryFragment) MainScreens.shown(main);
        int week = diary.getBinding().viewPager.getCurrentItem();
        Views.swipe(diary.getBinding().viewPager);
        assertEquals(week + 1, diary.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void keepsTheStudentAfterProcessDeath() {
        MarksFragment marks = openMarks(MainScreens.openSignedIn(server.server()));
        marks.getBinding().spinnerStudents.setSelection(1);
        Launch.idleUntil(() -> pageFor(marks) != null && names(pageFor(marks)).contains("Музыка"));

        // The system ends the app while the user is away; back in it, the spinner and the marks are
        // still 2001's.
        MainActivity restored = (MainActivity) Launch.restoreAfterProcessDeath(marks.getPresenter().localStateRepository);
        Launch.idleUntil(() -> MainScreens.shown(restored) instanceof MarksFragment
                && loadedPage((MarksFragment) MainScreens.shown(restored)) != null);
        MarksFragment again = (MarksFragment) MainScreens.shown(restored);
        assertEquals(1, again.getBinding().spinnerStudents.getSelectedItemPosition());
        assertTrue(names(loadedPage(again)).contains("Музыка"));
        // The reload after the restore asked the server for 2001, not for the first stored
        // student.
        assertEquals("2001", server.server().lastParams("getmarks").get("student").get(0));
    }

    /**
     * Opens the drawer without animation and clicks a row. It then advances the looper by one
     * second of simulated time so that the drawer and fragment work has time to finish.
     */
    private static void open(MainActivity main, int drawerRow) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(drawerRow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MarksFragment openMarks(MainActivity main) {
        open(main, R.id.layoutGrades);
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof MarksFragment
                && ((MarksFragment) MainScreens.shown(main)).getAdapter().getItemCount() > 0);
        return (MarksFragment) MainScreens.shown(main);
    }

    private static MelleNexFragment loadedPage(MarksFragment marks) {
        // pageFor is called again on each poll because the page fragment can be replaced while the
        // test waits.
        Launch.idleUntil(() -> pageFor(marks) != null && !pageFor(marks).getAdapter().getLessons().isEmpty());
        return pageFor(marks);
    }

    /** The page fragment of the pager's current item (FragmentStateAdapter tags it "f" + item id). */
    private static MelleNexFragment pageFor(MarksFragment marks) {
        ViewPager2 pager = marks.getBinding().pagerMarks;
        long id = marks.getAdapter().getItemId(pager.getCurrentItem());
        // Null until the fragment for that item has been created; the cast fails if another
        // fragment type has that tag.
        return (MelleNexFragment) marks.getChildFragmentManager().findFragmentByTag("f" + id);
    }

    private static List<String> values(LessonMarksViewModel lesson) {
        List<String> out = new ArrayList<>();
        // Values are kept in the order the lesson lists its marks.
        for (MarkViewModel mark : lesson.getMarks()) out.add(mark.getValue());
        return out;
    }

    private static List<String> names(MelleNexFragment page) {
        List<String> out = new ArrayList<>();
        for (LessonMarksViewModel lesson : page.getAdapter().getLessons()) out.add(lesson.getName());
        return out;
    }

    private static LessonMarksViewModel lesson(MelleNexFragment page, String name) {
        for (LessonMarksViewModel lesson : page.getAdapter().getLessons()) {
            if (lesson.getName().equals(name)) return lesson;
        }
        // The message lists the lessons that did load, so a failure shows what was there instead.
        throw new AssertionError("no lesson " + name + " in " + names(page));
    }
}
