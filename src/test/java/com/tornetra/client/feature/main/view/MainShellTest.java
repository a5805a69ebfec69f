/*
 * Shell tests of the main screen. The first checks the user name and the default diary section
 * with its selected row and toolbar title. It then switches to grades through the drawer and
 * checks the drawer closes and the selection, icon and title change. The second opens four
 * sections in turn, then leaves and returns so the activity saves its state with earlier sections
 * on the back stack, and checks the last section is still shown.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import com.tornetra.client.feature.marks.view.MarksFragment;
import com.tornetra.client.feature.schedule.view.ScheduleFragment;
import com.tornetra.client.feature.updates.view.UpdatesFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void opensWithNameAndSwitchesSection() {
        MainActivity main = MainScreens.openSignedIn(server.server());

        assertEquals("Петрова Анна Сергеевна", MainScreens.text(main, R.id.userName));
        // Without a launch extra the diary opens, its row highlighted, its title in the toolbar.
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof DiaryFragment);
        assertTrue(main.findViewById(R.id.imageDiary).isSelected());
        // The icon shows the state: its selected face is not the one it shows unselected.
        Drawable selectedIcon = ((ImageView) main.findViewById(R.id.imageDiary)).getDrawable().getCurrent();
        // The title is the string resource the shown fragment's count() returns, so the toolbar
        // follows the current section.
        assertEquals(main.getString(((DiaryFragment) MainScreens.shown(main)).count()), main.getSupportActionBar().getTitle());

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Opened without animation so the click lands on a fully open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.layoutGrades).performClick();
        // The drawer slides shut; Robolectric draws no frames, so the test steps its animation.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            // Each pass advances the clock 20 ms and lets the drawer compute its scroll; at most
            // 100 passes, two seconds of looper time, keep the loop finite if the drawer stays
            // open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }

        Launch.idleUntil(() -> MainScreens.shown(main) instanceof MarksFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.findViewById(R.id.layoutGrades).isSelected());
        assertFalse(main.findViewById(R.id.imageDiary).isSelected());
        // getCurrent gives the face the state list has picked, so a different object shows the
        // icon changed once it was deselected.
        assertNotSame(selectedIcon, ((ImageView) main.findViewById(R.id.imageDiary)).getDrawable().getCurrent());
        assertEquals(main.getString(((MarksFragment) MainScreens.shown(main)).count()), main.getSupportActionBar().getTitle());
    }

    @Test
    public void leavingTheAppSavesTheSectionsOnTheBackStack() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof DiaryFragment);
        open(main, R.id.layoutFinalGrades, FinalGradesFragment.class);
        open(main, R.id.layoutSchedule, ScheduleFragment.class);
        open(main, R.id.layoutUpdates, UpdatesFragment.class);
        open(main, R.id.layoutGrades, MarksFragment.class);

        // The earlier sections sit on the back stack without their views while the activity saves its state.
        Launch.leaveAndReturn();
        // The shown fragment is checked right after returning, with no wait.
        assertTrue(MainScreens.shown(main) instanceof MarksFragment);
    }

    /**
     * Opens the drawer, taps the row and waits until that section is shown with its view created,
     * so each call starts from a fully created section.
     */
    private static void open(MainActivity main, int row, Class<?> section) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        main.findViewById(row).performClick();
        Launch.idleUntil(() -> section.isInstance(MainScreens.shown(main)) && MainScreens.shown(main).getView() != null);
    }
}
