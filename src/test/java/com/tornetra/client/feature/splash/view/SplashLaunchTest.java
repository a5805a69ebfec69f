/*
 * Runs SplashActivity through Launch.splash with or without launch extras and reads the next
 * activity it starts. Tests without extras press OK on the dialog so the sign-in check runs, then
 * check whether it led to the main screen or to sign-in. Tests built on launchWith read the
 * started intent without pressing OK and check its target and extras.
 */
package com.tornetra.client.feature.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import messages.MessageFolderType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

/**
 * The launch job: SplashActivity routes by the stored session and the launch extras. Play Services are absent
 * here, so the sign-in check runs when the user presses OK in the Play Services dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void sessionWithProfileOpensMain() {
        Sessions.signIn("school1", "petrov", "student1");
        Launch.splash(null);
        Launch.pressDialogOk();
        Intent next = Launch.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The check must have called getrules on the server and left a profile in storage.
        assertNotNull(server.server().lastParams("getrules"));
        assertNotNull(Sessions.authStorage().getProfileEntity());
    }

    @Test
    public void noSessionOpensSignIn() {
        Launch.splash(null);
        Launch.pressDialogOk();
        assertEquals(AuthorizationActivity.class.getName(), Launch.nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedProfileLoadOpensSignIn() {
        // A session is saved and then the server is stopped, so loading the profile fails and the
        // user must land on sign-in.
        Sessions.store(server.server(), "school1", "petrov", "student1");
        server.server().stop();
        Launch.splash(null);
        Launch.pressDialogOk();
        assertEquals(AuthorizationActivity.class.getName(), Launch.nextStarted().getComponent().getClassName());
    }

    @Test
    public void messageIdOpensIncomingMessage() {
        Intent next = launchWith("messageid", "42");
        assertEquals(MessageInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("BUNDLE_MESSAGE_ID"));
        // A message id alone means an inbox message, so the folder extra is INCOME.
        assertEquals(MessageFolderType.INCOME, next.getSerializableExtra("BUNDLE_MESSAGE_FOLDER_TYPE"));
    }

    @Test
    public void announcementIdOpensAnnouncement() {
        Intent next = launchWith("announcementid", "7");
        assertEquals(AnnouncementInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("BUNDLE_ANNOUNCEMENT_ID"));
    }

    @Test
    public void updateOpensMainOnUpdates() {
        Intent next = launchWith("type", "update");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // type=update must open the main screen with the updates flag set.
        assertTrue(next.getBooleanExtra(MainActivity.FLAG_TO_UPDATES, false));
    }

    /**
     * Puts one string extra into the launch bundle and returns the first activity splash starts,
     * with no dialog step.
     */
    private static Intent launchWith(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        Launch.splash(extras);
        return Launch.nextStarted();
    }
}
