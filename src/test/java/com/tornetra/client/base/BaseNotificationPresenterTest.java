/*
 * Uses MainPresenterFixture to check how the main presenter turns NotificationEntity values into
 * navigation and notices. routeNotification adds one Forward command per call to f.commands. A
 * message or announcement opens its info screen by id, while an update or name section reopens
 * MainActivity with an intent extra. The second test checks that a notice reaches the view only
 * while it is attached.
 */
package com.tornetra.client.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;
import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.MessageInfoScreen;
import app.notice.NoticeType;

import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.androidx.ActivityScreen;
import com.tornetra.client.feature.main.presenter.MainPresenterFixture;
import com.tornetra.client.feature.main.view.MainActivity;

import io.reactivex.Completable;

import java.util.Arrays;

import messages.MessageFolderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseNotificationPresenterTest {

    @Test
    public void routesEachType() {
        MainPresenterFixture f = new MainPresenterFixture(Completable.complete());
        f.presenter.routeNotification(new NotificationEntity(NotificationType.MESSAGE, "42", "m"));
        f.presenter.routeNotification(new NotificationEntity(NotificationType.ANNOUNCEMENT, "701", "a"));
        f.presenter.routeNotification(new NotificationEntity(NotificationType.UPDATE, "", "u"));
        f.presenter.routeNotification(new NotificationEntity(NotificationType.NAME_SECTION, "canteen", "s"));

        // One command per routed entity, in the order they were routed.
        assertEquals(4, f.commands.size());
        // Message notifications open the message from the incoming folder.
        assertEquals(new MessageInfoScreen("42", MessageFolderType.INCOME), screen(f, 0));
        assertEquals(new AnnouncementInfoScreen("701"), screen(f, 1));
        // An ActivityScreen must build its intent before its target and extras can be checked.
        Intent updates = ((ActivityScreen) screen(f, 2)).createIntent(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), updates.getComponent().getClassName());
        assertTrue(updates.getBooleanExtra("FLAG_TO_UPDATES", false));
        Intent section = ((ActivityScreen) screen(f, 3)).createIntent(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("canteen", section.getStringExtra("POST_SELECTED_ITEM_TITLE"));
    }

    @Test
    public void detachedViewGetsNoNotice() {
        MainPresenterFixture f = new MainPresenterFixture(Completable.complete());
        // The first notice is added while attached and shown; the second is added after detach and
        // must not be.
        f.presenter.attachView(f.view);
        f.notifications.addNotification(new NotificationEntity(NotificationType.MESSAGE, "1", "first"));
        f.presenter.detachView(f.view);
        f.notifications.addNotification(new NotificationEntity(NotificationType.MESSAGE, "2", "second"));

        assertEquals(1, f.calls("showMessage").size());
        // showMessage receives the notice type, then the entity's text.
        assertEquals(Arrays.asList(NoticeType.INFO, "first"), f.calls("showMessage").get(0).args);
    }

    private static Object screen(MainPresenterFixture f, int i) {
        // Every command recorded by these tests is expected to be a Forward.
        return ((Forward) f.commands.get(i)).getScreen();
    }
}
