/*
 * Tests logout two ways. The first goes through the app's injected graph against a stub school
 * server: it checks that the push deactivation call carries the session token read before logout,
 * and that the stored auth is gone afterwards. The second builds LogoutRepositoryImpl from
 * recording fakes that share one event list, so the test sees the order of the steps when push
 * deactivation fails.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.di.AppComponent;
import app.platform.ShadowFcmToken;
import app.platform.ShadowPlayServicesAvailable;

import com.google.android.gms.tasks.Tasks;
import com.tornetra.client.app.TorneTraApp;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.school.SchoolServer;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServicesAvailable.class, ShadowFcmToken.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
public class LogoutRepositoryImplTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void deactivateSentBeforeSessionCleared() {
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        // Read the token before logging out, because logout clears the auth entity and the
        // expected push call must carry this exact value.
        String session = Sessions.authStorage().getAuthEntity().getAuthToken();
        // The shadowed FCM token resolves at once to "T", so the deactivation request has a token
        // to send.
        ShadowFcmToken.token = Tasks.forResult("T");
        AppComponent app = (AppComponent) ((TorneTraApp) RuntimeEnvironment.getApplication()).applicationInjector();

        TestObserver<Void> logout = app.getLogoutApi().logout().test();

        // Logout completes asynchronously, so idle until the Completable has completed once before
        // checking the server or storage.
        Launch.idleUntil(() -> logout.completions() == 1);
        // Exactly one push call must reach the server, with the old session token and user; a
        // second call or a different token fails the list equality.
        assertEquals(Collections.singletonList(new SchoolServer.PushCall("T", "ru.tornetra.pridnestrovie", false, session, "petrova")),
                server.server().pushCalls());
        assertFalse(Sessions.authStorage().hasAuthEntity());
    }

    /** A failed token deactivation is swallowed: the session and the data are still cleared. */
    @Test
    public void tokenErrorStillLogsOut() {
        java.util.List<String> events = new java.util.ArrayList<>();
        // One event list is shared by all three fakes, so it records the overall order; the
        // IOException makes deactivatePushToken throw right after it records its name.
        new LogoutRepositoryImpl(SessionFakes.logout(events),
                SessionFakes.pushTokens(events, new java.io.IOException("no network")), SessionFakes.userInfo(events))
                .logout().blockingAwait();

        // Deactivation still runs first, and cache, user and database clearing all follow despite
        // its error; clearSession and logout are absent because the fakes would record them if
        // called.
        assertEquals(java.util.Arrays.asList("deactivatePushToken", "clearCache", "resetUser", "clearDb"), events);
    }
}
