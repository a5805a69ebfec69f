/*
 * Turns navigation screens into what the host shows. createFragment matches the screen's class
 * against the drawer sections in a fixed chain and returns a new fragment for the first match.
 * createIntent lets any ActivityScreen build its own intent from the navigator's activity. Both
 * return null for a screen they do not recognise, leaving that case to BaseNavigator.
 */
package navigator;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.screens.AnnouncementsScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.DiaryScreen;
import app.navigation.screens.ExtraMenuItemScreen;
import app.navigation.screens.FinalMarksScreen;
import app.navigation.screens.GradesScreen;
import app.navigation.screens.MessagesScreen;
import app.navigation.screens.ScheduleScreen;
import app.navigation.screens.UpdatesScreen;

import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.ActivityScreen;
import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;
import com.tornetra.client.feature.diary.view.DiaryFragment;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import com.tornetra.client.feature.marks.view.MarksFragment;
import com.tornetra.client.feature.messages.view.MessagesFragment;
import com.tornetra.client.feature.schedule.view.ScheduleFragment;
import com.tornetra.client.feature.updates.view.UpdatesFragment;

import extramenu.ExtraMenuSectionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main screen's navigator: the drawer's sections become fragments in the container, and
 * activity screens (sign-in after logout, a notice's target, links) start the intent they build.
 */
public final class FragmentNavigator extends BaseNavigator {

    /**
     * The activity and the id of the container view go straight to BaseNavigator; this class keeps
     * no state of its own.
     */
    public FragmentNavigator(FragmentActivity activity, int containerId) {
        super(activity, containerId);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public Fragment createFragment(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Each call builds a new fragment; none are cached or reused here.
        if (screen instanceof DiaryScreen) {
            return new DiaryFragment();
        } else if (screen instanceof GradesScreen) {
            return new MarksFragment();
        } else if (screen instanceof FinalMarksScreen) {
            return new FinalGradesFragment();
        } else if (screen instanceof ScheduleScreen) {
            return new ScheduleFragment();
        } else if (screen instanceof AnnouncementsScreen) {
            return new AnnouncementsFragment();
        } else if (screen instanceof MessagesScreen) {
            return new MessagesFragment();
        } else if (screen instanceof UpdatesScreen) {
            return new UpdatesFragment();
        } else if (screen instanceof ExtraMenuItemScreen) {
            // The extra-menu section is the only screen that carries data: its menu title and url
            // are passed into the section fragment.
            ExtraMenuItemScreen extraScreen = (ExtraMenuItemScreen) screen;
            return ExtraMenuSectionFragment.Companion.newInstance(extraScreen.getMenuTitle(), extraScreen.getUrl());
        }
        // A screen of none of the classes above, including an ActivityScreen, gets no fragment.
        return null;
    }

    /**
     * BaseNavigator starts only the intent this returns, so every activity screen builds its own.
     */
    @Override
    public Intent createIntent(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        if (screen instanceof ActivityScreen) {
            // The screen itself decides the target and extras; the navigator only supplies
            // getActivity() as the context.
            return ((ActivityScreen) screen).createIntent(getActivity());
        }
        return null;
    }
}
