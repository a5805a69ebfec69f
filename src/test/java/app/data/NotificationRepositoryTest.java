/*
 * Tests NotificationRepository backed by a PreferencesStore over real Robolectric
 * SharedPreferences. Adding a notification emits it and raises that type's count, stored under the
 * type's name. Decrementing lowers a count by one. Counts are checked both in the raw preferences
 * and through the observable streams.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import app.diary.entity.NotificationCountEntity;
import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.platform.PreferencesStore;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own application class, so its startup code does not run
 * in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationRepositoryTest {

    @Test
    public void addIncrementsPerType() {
        // Mode 0 is MODE_PRIVATE; the repository and the assertions use the same "counts" file.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("counts", 0);
        NotificationRepository repository = new NotificationRepository(
                new PreferencesStore(prefs, RxSharedPreferences.create(prefs)));
        // Subscribed before the adds, so all three notifications are seen in order.
        TestObserver<NotificationEntity> notices = repository.observeNotifications().test();
        NotificationEntity first = new NotificationEntity(NotificationType.MESSAGE, "1", "a");
        NotificationEntity second = new NotificationEntity(NotificationType.MESSAGE, "2", "b");
        NotificationEntity third = new NotificationEntity(NotificationType.ANNOUNCEMENT, "701", "c");

        repository.addNotification(first);
        repository.addNotification(second);
        repository.addNotification(third);

        notices.assertValues(first, second, third);
        // take(4) keeps one value per listed type; assertValueSet ignores order, and types that
        // were never added report 0.
        repository.observeNotificationCounts().take(4).test().assertValueSet(Arrays.asList(
                new NotificationCountEntity(NotificationType.MESSAGE, 2),
                new NotificationCountEntity(NotificationType.ANNOUNCEMENT, 1),
                new NotificationCountEntity(NotificationType.UPDATE, 0),
                new NotificationCountEntity(NotificationType.NAME_SECTION, 0)));
        // Counts are stored under the enum name: two MESSAGE adds give 2, and the default -1 would
        // show a missing key.
        assertEquals(2, prefs.getInt("MESSAGE", -1));
    }

    @Test
    public void decrementLowersByOne() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("counts", 0);
        NotificationRepository repository = new NotificationRepository(
                new PreferencesStore(prefs, RxSharedPreferences.create(prefs)));
        // An explicit starting count of 5 lets the decrement be checked as 5 to 4.
        repository.setNotificationCount(NotificationType.ANNOUNCEMENT, 5);

        repository.decrementNotificationCount(NotificationType.ANNOUNCEMENT);

        assertEquals(4, prefs.getInt("ANNOUNCEMENT", -1));
        // The first value from the per-type stream reflects the lowered stored count.
        repository.observeNotificationCount(NotificationType.ANNOUNCEMENT).take(1).test()
                .assertValue(new NotificationCountEntity(NotificationType.ANNOUNCEMENT, 4));
    }
}
