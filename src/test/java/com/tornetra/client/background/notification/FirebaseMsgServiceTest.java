/*
 * Feeds FirebaseMsgService.onMessageReceived with hand-built RemoteMessage bundles and checks
 * which NotificationEntity it passes on and what system notification is posted. service() gives
 * the service a real SendNotificationUseCase over a fake ScheduleApi that records each call into
 * added. Both schedulers are trampoline, so the work runs on the test thread and can be asserted
 * right after each call. The tests cover which data key wins, that unknown keys are ignored, and
 * the text used when the message has no notification block.
 */
package com.tornetra.client.background.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.remote.ScheduleApi;

import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import notification.usecase.SendNotificationUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import schedulers.SchedulerProvider;

import testutil.Fakes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseMsgServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Calls made on the fake ScheduleApi, in order; notice(i) reads the i-th one.
     */
    private final List<Fakes.Call> added = new ArrayList<>();

    @Test
    public void keyPrecedence() {
        FirebaseMsgService service = service();
        // Each later message drops the strongest key of the one before: messageid beats
        // announcementid, which beats type=update, which beats name_section_id.
        service.onMessageReceived(message("body", "messageid", "42", "announcementid", "701", "type", "update", "name_section_id", "canteen"));
        service.onMessageReceived(message("body", "announcementid", "701", "type", "update", "name_section_id", "canteen"));
        service.onMessageReceived(message("body", "type", "update", "name_section_id", "canteen"));
        service.onMessageReceived(message("body", "name_section_id", "canteen"));

        assertEquals(new NotificationEntity(NotificationType.MESSAGE, "42", "body"), notice(0));
        assertEquals(new NotificationEntity(NotificationType.ANNOUNCEMENT, "701", "body"), notice(1));
        // An update carries no id of its own, so the entity's id is empty.
        assertEquals(new NotificationEntity(NotificationType.UPDATE, "", "body"), notice(2));
        assertEquals(new NotificationEntity(NotificationType.NAME_SECTION, "canteen", "body"), notice(3));
    }

    @Test
    public void unknownKeysDoNothing() {
        // An unrecognised type value and an unrecognised key give no entity and no system
        // notification.
        service().onMessageReceived(message("body", "type", "news", "studentid", "2001"));

        assertTrue(added.isEmpty());
        assertTrue(notificationManager().getAllNotifications().isEmpty());
    }

    @Test
    public void noNotificationBlockGivesEmptyText() {
        // With body null no notification keys are added, so the message has only data.
        service().onMessageReceived(message(null, "messageid", "42"));

        assertEquals(new NotificationEntity(NotificationType.MESSAGE, "42", ""), notice(0));
        // The system notification then says what arrived.
        assertEquals("Новое сообщение",
                String.valueOf(shadowOf(notificationManager().getAllNotifications().get(0)).getContentText()));
    }

    private FirebaseMsgService service() {
        // Only get() is called, so onCreate does not run and the two fields below are set by hand.
        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).get();
        service.newNotificationUseCase = new SendNotificationUseCase(context, Fakes.of(ScheduleApi.class, added));
        service.schedulers = new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        return service;
    }

    /** A data message with the given key/value pairs, and a notification body when body is not null. */
    static RemoteMessage message(String body, String... data) {
        Bundle bundle = new Bundle();
        // data is read as key, value pairs, so it must have an even length.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        if (body != null) {
            // These two keys give the message a notification block whose body is body.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        return new RemoteMessage(bundle);
    }

    private NotificationEntity notice(int i) {
        // Fails unless the i-th recorded call was addNotification, then returns its first argument
        // as the entity.
        assertEquals("addNotification", added.get(i).name);
        return (NotificationEntity) added.get(i).args.get(0);
    }

    private org.robolectric.shadows.ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
