package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import ru.tornetra.pridnestrovie.R;

import stub.school.SchoolServer;

import testutil.Launch;
import testutil.Sessions;
import testutil.Views;

/**
 * The main screen reached as the user reaches it: a stored session, the launcher activity, OK on the Play
 * Services notice (Robolectric has none), then the main screen once it shows the profile's name.
 */
public final class MainScreens {
    /**
     * Static helpers only; no instances.
     */
    private MainScreens() {
    }

    /** Signs petrova (parent of 2001 and 2002, school1) in and opens the app from the launcher activity. */
    public static MainActivity openSignedIn(SchoolServer server) {
        Sessions.store(server, "school1", "petrova", "parent1");
        Launch.splash(null);
        Launch.pressDialogOk();
        MainActivity main = (MainActivity) Launch.followNext();
        // A non-empty name means the profile has loaded.
        Launch.idleUntil(() -> text(main, R.id.userName).length() > 0);
        return main;
    }

    /** Opens the main screen a sign-in started, once it shows the name and the diary a week, with no error. */
    public static MainActivity followSignIn(Intent started) {
        MainActivity main = (MainActivity) Launch.start(started);
        // A selected item in the period spinner means the diary has loaded its periods, not just
        // attached.
        Launch.idleUntil(() -> text(main, R.id.userName).length() > 0 && shown(main) instanceof DiaryFragment
                && ((DiaryFragment) shown(main)).getBinding().spPeriods.getSelectedItem() != null);
        // No snackbar may be showing once the screen has loaded.
        assertNull(Views.snackbarText(main));
        return main;
    }

    /** The section fragment shown in the main container. */
    public static Fragment shown(MainActivity main) {
        // Null while no section has been added yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentsContainer);
    }

    public static String text(MainActivity main, int id) {
        // String.valueOf gives "null" for a null text instead of throwing.
        return String.valueOf(((TextView) main.findViewById(id)).getText());
    }

    /** The first view under root that is a TextView showing the text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares with any CharSequence, including styled text, without a toString
        // copy.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order: the root itself, then each subtree in turn, and the
                // first match wins.
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
