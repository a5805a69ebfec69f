/*
 * Drives the signed-in main activity under Robolectric through the diary tab. It checks the
 * student and week spinners, the week pager, the page rows, the homework sheet and file downloads,
 * and the diary after process death or with the server stopped. Every wait is a Launch.idleUntil
 * on fragment or adapter state, since loads finish later on the looper. The helpers give the
 * common path: openDiary opens the tab on the current week for student 2001, select and loadedPage
 * move to a week's page and wait for it, and pageFor finds that page among the pager's child
 * fragments.
 */
package com.tornetra.client.feature.diary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;
import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;
import com.tornetra.client.model.diary.DiaryViewType;

import diary.homework.HomeworkBottomSheet;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Views;

/**
 * Jobs: the diary tab of the main screen against the stand-in server (its data moved so that today's
 * week is in the second term; petrova is the parent of 2001, 5А, and 2002, 8Б).
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryFlowTest {
    /**
     * Adapter items are week strings built by SchoolServerRule.days; the other weeks here use the
     * same helper with other arguments.
     */
    private static final String THIS_WEEK = SchoolServerRule.days(0, 7);

    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void currentWeek() {
        DiaryFragment diary = openDiary(MainScreens.openSignedIn(server.server()));

        assertEquals(2, diary.getStudentsSpinnerAdapter().getCount());
        assertEquals("Алексей", diary.getStudentsSpinnerAdapter().getData()
                .get(diary.getBinding().spStudents.getSelectedItemPosition()).getFirstName());
        int current = diary.getAdapter().getItems().indexOf(THIS_WEEK);
        // Being above 0 shows the current week is not the first, and the swipe below shows a later
        // one exists too.
        assertTrue(current > 0);
        assertEquals(current, diary.getBinding().viewPager.getCurrentItem());
        assertEquals(current, diary.getBinding().spPeriods.getSelectedItemPosition());
        assertEquals(SchoolServerRule.thisWeekLabel(), diary.getBinding().spPeriods.getSelectedItem());

        // The spinner follows a swipe, so the pager and spinner positions move together.
        Views.swipe(diary.getBinding().viewPager);
        assertEquals(current + 1, diary.getBinding().viewPager.getCurrentItem());
        assertEquals(current + 1, diary.getBinding().spPeriods.getSelectedItemPosition());
    }

    @Test
    public void keepsTheStudentAfterProcessDeath() {
        DiaryFragment diary = openDiary(MainScreens.openSignedIn(server.server()));
        int student = diary.getBinding().spStudents.getSelectedItemPosition();

        // The system ends the app while the user is away; back in it, the spinner and the diary are
        // still 2001's.
        MainActivity restored = (MainActivity) Launch.restoreAfterProcessDeath(diary.getPresenter().localStateRepository);
        // Waits for the restored activity to show the diary with a loaded page, not just for the
        // fragment.
        Launch.idleUntil(() -> MainScreens.shown(restored) instanceof DiaryFragment
                && loadedPage((DiaryFragment) MainScreens.shown(restored)) != null);
        DiaryFragment again = (DiaryFragment) MainScreens.shown(restored);
        assertEquals(student, again.getBinding().spStudents.getSelectedItemPosition());
        // The last diary request really asked for 2001, not only the spinner.
        assertEquals("2001", server.server().lastParams("getdiary").get("student").get(0));
        assertEquals("2001", again.getPresenter().localStateRepository.getStudentId());
    }

    @Test
    public void weekPage() {
        DiaryFragment diary = openDiary(MainScreens.openSignedIn(server.server()));
        // Waits until the current week's page has rows.
        DiaryPageFragment page = loadedPage(diary);
        List<DiaryViewType> rows = page.getAdapter().getItems();
        assertTrue(titles(rows).contains("Математика"));
        DiaryViewType.Homework homework = homework(rows, "https://example.org/razbor");
        assertEquals("Задачи к уроку.txt", homework.getFilesAndResources().get(0).getFilename());
        // Each day's rows start with its title row.
        assertTrue(rows.get(0) instanceof DiaryViewType.DayTitle);
        // Checks the text drawn by the list, not just the adapter data.
        assertTrue(Views.rendered(page.getBinding().recyclerDiary).contains("Математика"));

        // Pull to refresh asks the server again for the same week.
        Views.pull(page.getBinding().layoutRefresh);
        // Compares by identity: a refresh sets a new list even when the content is the same.
        Launch.idleUntil(() -> page.getAdapter().getItems() != rows);
        // The refresh asked for the current week again.
        assertEquals(THIS_WEEK, server.server().lastParams("getdiary").get("days").get(0));

        // Last week: a mark (География 5 on its Wednesday).
        DiaryPageFragment lastWeek = select(diary, SchoolServerRule.days(-1, 7));
        DiaryViewType.Marks marks = null;
        // Keeps the last Marks row of the week.
        for (DiaryViewType row : lastWeek.getAdapter().getItems()) {
            if (row instanceof DiaryViewType.Marks) marks = (DiaryViewType.Marks) row;
        }
        assertNotNull(marks);
        assertEquals("5", marks.getMarks().get(0).getValue());

        // Holidays: the one-day holiday names itself, the winter holidays show as vacation days.
        List<DiaryViewType> holiday = select(diary, SchoolServerRule.days(12, 7)).getAdapter().getItems();
        assertTrue(holiday.contains(new DiaryViewType.Holiday("Праздничный день")));
        assertTrue(select(diary, SchoolServerRule.days(2, 4)).getAdapter().getItems().contains(DiaryViewType.Separator.INSTANCE));
    }

    @Test
    public void offlineShowsCache() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        DiaryFragment diary = openDiary(main);
        // A string snapshot of the rows, compared after reopening without the server.
        String shown = String.valueOf(loadedPage(diary).getAdapter().getItems());

        server.server().stop();
        // Leaving the diary and opening it again makes a new diary fragment, which must load its
        // rows anew.
        openSection(main, R.id.layoutSchedule);
        Launch.idleUntil(() -> !(MainScreens.shown(main) instanceof DiaryFragment));
        DiaryFragment again = openDiary(main);
        // A different fragment, so the rows cannot come from the old fragment's memory.
        assertNotSame(diary, again);
        DiaryPageFragment page = loadedPage(again);
        // The snackbar shows that the request failed.
        Launch.idleUntil(() -> Views.snackbarText(main) != null);
        assertEquals(shown, String.valueOf(page.getAdapter().getItems()));
        // The error layout stays hidden because cached rows are shown.
        assertEquals(View.INVISIBLE, page.getBinding().layoutError.getVisibility());
    }

    @Test
    public void homeworkSheet() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity with an https VIEW filter, so tapping the link resolves to an
        // activity to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        MainActivity main = MainScreens.openSignedIn(server.server());
        DiaryPageFragment page = loadedPage(openDiary(main));
        DiaryViewType.Homework homework = homework(page.getAdapter().getItems(), "https://example.org/razbor");

        HomeworkBottomSheet sheet = openSheet(page, homework);
        // Copy puts the homework text on the clipboard and closes the sheet.
        sheet.requireView().findViewById(R.id.copy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(homework.getText(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isAdded());

        // Opened again, since copying dismissed it.
        sheet = openSheet(page, homework);
        RecyclerView links = sheet.requireView().findViewById(R.id.recyclerFilesAndResources);
        assertEquals(View.VISIBLE, links.getVisibility());
        links.getChildAt(0).performClick();
        Intent started = Launch.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/razbor", started.getDataString());
    }

    @Test
    public void downloadsFile() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        DiaryPageFragment page = loadedPage(openDiary(main));
        String link = homework(page.getAdapter().getItems(), "https://example.org/razbor").getFilesAndResources().get(0).getLink();

        // The file is tapped in the page's own row, not in the sheet.
        RecyclerView files = homeworkRow(page, "https://example.org/razbor").findViewById(R.id.recyclerFilesAndResources);
        files.getChildAt(0).performClick();
        Launch.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("DownloadFileDialog") != null);
        DownloadFileDialog dialog = (DownloadFileDialog) page.getChildFragmentManager().findFragmentByTag("DownloadFileDialog");
        Launch.idleUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        // Confirms the dialog, which hands a request to DownloadManager.
        Launch.pressDialogOk();

        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        Launch.idleUntil(() -> shadow.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // Request ids are not known here, so ids 0 to 99 are scanned for the one request.
        for (long id = 0; id < 100 && request == null; id++) request = shadow.getRequest(id);
        assertEquals(link, shadowOf(request).getUri().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** The diary tab on this week, for 2001 (5А), whose week has the served homework. */
    private DiaryFragment openDiary(MainActivity main) {
        // Opens the section only when the diary is not already shown.
        if (!(MainScreens.shown(main) instanceof DiaryFragment)) openSection(main, R.id.layoutJournal);
        // The week strings must be loaded and the pager on the current week.
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof DiaryFragment
                && ((DiaryFragment) MainScreens.shown(main)).getAdapter().getItems().contains(THIS_WEEK)
                && ((DiaryFragment) MainScreens.shown(main)).getBinding().viewPager.getCurrentItem()
                == ((DiaryFragment) MainScreens.shown(main)).getAdapter().getItems().indexOf(THIS_WEEK));
        DiaryFragment diary = (DiaryFragment) MainScreens.shown(main);
        // The current page, so a page reloaded for another student can be told apart.
        DiaryPageFragment before = pageFor(diary);
        int index = 0;
        while (!"2001".equals(diary.getPresenter().students.get(index).getId())) index++;
        // When the spinner is already on 2001, no new load happens and nothing is waited for.
        if (diary.getBinding().spStudents.getSelectedItemPosition() != index) {
            diary.getBinding().spStudents.setSelection(index);
            // Waits for a new page instance that is back on the current week.
            Launch.idleUntil(() -> pageFor(diary) != before && pageFor(diary) != null
                    && diary.getBinding().viewPager.getCurrentItem() == diary.getAdapter().getItems().indexOf(THIS_WEEK));
        }
        return diary;
    }

    private static void openSection(MainActivity main, int row) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Opens the drawer without animation; the second of idle time lets the click's transition
        // finish.
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks the week in the spinner, as the user does, and waits for its loaded page. */
    private static DiaryPageFragment select(DiaryFragment diary, String week) {
        // A week that is not in the list gives -1, which the wait below never reaches.
        int position = diary.getAdapter().getItems().indexOf(week);
        diary.getBinding().spPeriods.setSelection(position);
        // The pager follows the spinner before the page is looked up.
        Launch.idleUntil(() -> diary.getBinding().viewPager.getCurrentItem() == position);
        return loadedPage(diary);
    }

    private static DiaryPageFragment loadedPage(DiaryFragment diary) {
        Launch.idleUntil(() -> {
            DiaryPageFragment page = pageFor(diary);
            // A page counts as loaded once it has a view and at least one row.
            return page != null && page.getView() != null && page.getAdapter().getItems() != null
                    && !page.getAdapter().getItems().isEmpty();
        });
        return pageFor(diary);
    }

    /** The page of the pager's current item (FragmentStateAdapter tags it "f" + item id). */
    private static DiaryPageFragment pageFor(DiaryFragment diary) {
        ViewPager2 pager = diary.getBinding().viewPager;
        // Asks the adapter for the id of the current position, because the tag is built from the
        // id.
        long id = diary.getAdapter().getItemId(pager.getCurrentItem());
        return (DiaryPageFragment) diary.getChildFragmentManager().findFragmentByTag("f" + id);
    }

    private static List<String> titles(List<DiaryViewType> rows) {
        List<String> out = new ArrayList<>();
        for (DiaryViewType row : rows) {
            // Only LessonInfo rows carry lesson names.
            if (row instanceof DiaryViewType.LessonInfo) out.add(((DiaryViewType.LessonInfo) row).getName());
        }
        return out;
    }

    private static DiaryViewType.Homework homework(List<DiaryViewType> rows, String part) {
        for (DiaryViewType row : rows) {
            if (row instanceof DiaryViewType.Homework && ((DiaryViewType.Homework) row).getText().contains(part)) {
                return (DiaryViewType.Homework) row;
            }
        }
        // The message lists every row, to show what was there instead.
        throw new AssertionError("no homework with " + part + " in " + rows);
    }

    /** The on-screen row of the homework, scrolled into view. */
    private static View homeworkRow(DiaryPageFragment page, String part) {
        List<DiaryViewType> rows = page.getAdapter().getItems();
        int position = rows.indexOf(homework(rows, part));
        RecyclerView list = page.getBinding().recyclerDiary;
        // Only rows in view have a view; scrolling and idling lets the layout manager bind it
        // before findViewByPosition.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    private static HomeworkBottomSheet openSheet(DiaryPageFragment page, DiaryViewType.Homework homework) {
        homeworkRow(page, "https://example.org/razbor").performClick();
        // The sheet opens as a child fragment of the page; it is ready once its view exists.
        Launch.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("HomeworkBottomSheet") instanceof HomeworkBottomSheet
                && page.getChildFragmentManager().findFragmentByTag("HomeworkBottomSheet").getView() != null);
        return (HomeworkBottomSheet) page.getChildFragmentManager().findFragmentByTag("HomeworkBottomSheet");
    }
}
