/*
 * Checks that the main screen's unread badges for messages and announcements show the counts from
 * the school server's data, and that setting a count to zero hides its badge.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.diary.entity.NotificationType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class BadgesTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /** petrova has 6 unread inbox messages and 5 unread notices in the stand-in's data. */
    @Test
    public void unreadCountsShowOnBadges() {
        MainActivity main = MainScreens.openSignedIn(server.server());

        // Counts arrive asynchronously after the screen opens, so the test waits until both texts
        // match.
        Launch.idleUntil(() -> MainScreens.text(main, R.id.textBadgeMessages).equals("6")
                && MainScreens.text(main, R.id.textBadgeAnnouncements).equals("5"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.textBadgeMessages).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textBadgeAnnouncements).getVisibility());
    }

    @Test
    public void zeroHidesBadge() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        // Waiting for VISIBLE first makes sure the later GONE comes from the zero count and not
        // from the badge's starting state.
        Launch.idleUntil(() -> main.findViewById(R.id.textBadgeMessages).getVisibility() == View.VISIBLE);

        // Writing through the presenter's own repository follows the same path as a real count
        // update.
        main.presenter.notificationRepository.setNotificationCount(NotificationType.MESSAGE, 0);

        Launch.idleUntil(() -> main.findViewById(R.id.textBadgeMessages).getVisibility() == View.GONE);
    }
}
