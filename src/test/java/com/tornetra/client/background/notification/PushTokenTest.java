/*
 * Checks that onNewToken registers the new token with the school server exactly once, along with
 * the app package, a true flag, the stored session token and the login.
 */
package com.tornetra.client.background.notification;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.school.SchoolServer;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void newTokenRegisteredWithServer() {
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        String session = Sessions.authStorage().getAuthEntity().getAuthToken();
        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();

        service.onNewToken("T1");

        // Registration runs in the background, so the test waits for the first recorded push call.
        Launch.idleUntil(() -> !server.server().pushCalls().isEmpty());
        assertEquals(Collections.singletonList(new SchoolServer.PushCall("T1", "ru.tornetra.pridnestrovie", true, session, "petrova")),
                server.server().pushCalls());
    }
}
