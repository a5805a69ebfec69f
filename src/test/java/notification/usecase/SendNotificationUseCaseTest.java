/*
 * Runs SendNotificationUseCase against Robolectric's notification manager, with a fake ScheduleApi
 * that records its calls. Each posted notification is then found by its text, and the intent saved
 * in its content PendingIntent is inspected. The tests check the single extra each notification
 * type puts on the SplashActivity intent and that different ids give separate notifications. They
 * also check the pending intent's immutability and auto-cancel flag.
 */
package notification.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.diary.entity.NotificationType;
import app.remote.ScheduleApi;

import com.tornetra.client.feature.splash.view.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testutil.Fakes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendNotificationUseCaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every call the use case makes on the fake ScheduleApi, in order; the fake answers each one
     * with null, false or 0.
     */
    private final List<Fakes.Call> added = new ArrayList<>();
    private final SendNotificationUseCase useCase = new SendNotificationUseCase(context, Fakes.of(ScheduleApi.class, added));

    @Test
    public void oneExtraPerType() {
        send(NotificationType.MESSAGE, "42");
        send(NotificationType.ANNOUNCEMENT, "701");
        // UPDATE is sent with an empty id; its intent carries the fixed pair "type" = "update"
        // rather than an id.
        send(NotificationType.UPDATE, "");
        send(NotificationType.NAME_SECTION, "canteen");

        assertExtra(NotificationType.MESSAGE, "42", "messageid", "42");
        assertExtra(NotificationType.ANNOUNCEMENT, "701", "announcementid", "701");
        assertExtra(NotificationType.UPDATE, "", "type", "update");
        assertExtra(NotificationType.NAME_SECTION, "canteen", "name_section_id", "canteen");
        // The four sends made four calls on the fake API in total.
        assertEquals(4, added.size());
    }

    @Test
    public void distinctIdsDoNotReplace() {
        send(NotificationType.MESSAGE, "1");
        send(NotificationType.MESSAGE, "2");

        // Two MESSAGE notifications with ids 1 and 2 both remain, so the second did not replace
        // the first.
        assertEquals(2, notifications().size());
        assertEquals("1", savedIntent(NotificationType.MESSAGE, "1").getStringExtra("messageid"));
        assertEquals("2", savedIntent(NotificationType.MESSAGE, "2").getStringExtra("messageid"));
    }

    @Test
    public void immutablePendingIntent() {
        send(NotificationType.MESSAGE, "42");

        Notification notification = notifications().get(0);
        // Robolectric's shadow reports whether the PendingIntent was created with FLAG_IMMUTABLE.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    private void send(NotificationType type, String id) {
        // Blocks until the use case completes, so the notification is posted before any check.
        useCase.execute(new SendNotificationUseCase.Params(type, id, "text " + id)).blockingAwait();
    }

    private void assertExtra(NotificationType type, String id, String key, String value) {
        Intent intent = savedIntent(type, id);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The extras must hold exactly that key and nothing else.
        assertEquals(Collections.singleton(key), intent.getExtras().keySet());
        assertEquals(value, intent.getStringExtra(key));
    }

    /** The intent of the notification showing "text ID" (each test's texts differ). */
    private Intent savedIntent(NotificationType type, String id) {
        for (Notification n : notifications()) {
            // Content text is a CharSequence, so it is turned into a String before comparing.
            if (String.valueOf(shadowOf(n).getContentText()).equals("text " + id)) {
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification for " + type + " " + id);
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
