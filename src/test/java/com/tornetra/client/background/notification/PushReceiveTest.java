/*
 * Delivers a push data message to a fully created FirebaseMsgService while the signed-in main
 * screen is open. It checks that exactly one system notification is posted with the message text,
 * that the messages badge goes from 6 to 7, and that the text appears in the main screen's
 * content.
 */
package com.tornetra.client.background.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void dataMessageShowsNotificationBadgeAndNotice() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        // Waiting for the starting count of 6 makes the later 7 attributable to the push.
        Launch.idleUntil(() -> MainScreens.text(main, R.id.textBadgeMessages).equals("6"));
        View content = main.findViewById(android.R.id.content);
        // create() runs onCreate, so the service uses its normal dependencies rather than hand-set
        // ones.
        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();

        service.onMessageReceived(FirebaseMsgServiceTest.message("New message", "messageid", "42"));

        // The notification, the badge and the on-screen text arrive asynchronously, so all three
        // are awaited together.
        Launch.idleUntil(() -> !notifications(main).isEmpty()
                && MainScreens.text(main, R.id.textBadgeMessages).equals("7")
                && MainScreens.findText(content, "New message") != null);
        List<Notification> notifications = notifications(main);
        assertEquals(1, notifications.size());
        assertEquals("New message", String.valueOf(shadowOf(notifications.get(0)).getContentText()));
    }

    static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
