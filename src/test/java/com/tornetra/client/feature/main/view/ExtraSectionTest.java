/*
 * Waits for the extra menu rows loaded from the server and taps one. It then checks that the web
 * section fragment loads that row's link with the user id filled in, and that the toolbar shows
 * the row's name.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import extramenu.ExtraMenuSectionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class ExtraSectionTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void tapExtraItemLoadsItsUrl() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        LinearLayout menu = main.findViewById(R.id.menuContainer);
        // Waiting for all three rows ensures the one searched for has been added before findText
        // walks the container.
        Launch.idleUntil(() -> menu.getChildCount() == 3);

        // The tests run in English: the rows carry name_en.
        View meals = MainScreens.findText(menu, "Meals");
        ((View) meals.getParent()).performClick();

        // The section switch happens asynchronously, so the test waits for the fragment before
        // reading its WebView's shadow.
        Launch.idleUntil(() -> MainScreens.shown(main) instanceof ExtraMenuSectionFragment);
        ExtraMenuSectionFragment section = (ExtraMenuSectionFragment) MainScreens.shown(main);
        // select_user: the link's {{user_id}} becomes the profile's id.
        assertEquals(server.server().baseUrl() + "pages/canteen?student=1001",
                shadowOf(section.getBinding().webExtraMenuSection).getLastLoadedUrl());
        // The toolbar title is the same English name the row shows.
        assertEquals("Meals", main.getSupportActionBar().getTitle());
    }
}
