/*
 * Adds a message notification through the presenter's repository while the main screen is shown
 * and waits for its text in the content view. It then taps the clickable view around that text and
 * checks that MessageInfoActivity starts with the notification's id.
 */
package com.tornetra.client.feature.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import app.diary.entity.NotificationEntity;
import app.diary.entity.NotificationType;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Launch;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void notificationOnMainShowsNoticeAndRoutes() {
        MainActivity main = MainScreens.openSignedIn(server.server());
        View content = main.findViewById(android.R.id.content);

        // Type MESSAGE, id "42" and text "hi"; the text is what the test then searches for.
        main.presenter.notificationRepository.addNotification(new NotificationEntity(NotificationType.MESSAGE, "42", "hi"));

        Launch.idleUntil(() -> MainScreens.findText(content, "hi") != null);
        View snackbar = MainScreens.findText(content, "hi");
        while (!snackbar.hasOnClickListeners()) snackbar = (View) snackbar.getParent();
        // The click listener is on an ancestor of the text view, so the loop climbs parents to the
        // first view with a listener before clicking.
        snackbar.performClick();

        Intent opened = Launch.nextStarted();
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The notification's id reaches the started activity unchanged as the BUNDLE_MESSAGE_ID
        // extra.
        assertEquals("42", opened.getStringExtra("BUNDLE_MESSAGE_ID"));
    }
}
