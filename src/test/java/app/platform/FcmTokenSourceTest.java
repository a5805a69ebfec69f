/*
 * Checks when the app sends a push token to the test school server. No token goes out without a
 * session or without Play Services, and a failure to fetch the token from Firebase is swallowed.
 * Each test reaches the live app component through the Robolectric application, and the server
 * rule records push calls. An empty list of calls therefore shows that nothing was sent.
 */
package app.platform;

import static org.junit.Assert.assertTrue;

import app.di.AppComponent;

import com.google.android.gms.tasks.Tasks;
import com.tornetra.client.app.TorneTraApp;
import com.tornetra.client.background.notification.FirebaseMsgService;

import exceptions.UnauthorizedException;

import io.reactivex.observers.TestObserver;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import push.PushTokenManager;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

@RunWith(RobolectricTestRunner.class)
public class FcmTokenSourceTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    static AppComponent component() {
        // The application injector is cast straight to AppComponent; any other injector would
        // throw ClassCastException.
        return (AppComponent) ((TorneTraApp) RuntimeEnvironment.getApplication()).applicationInjector();
    }

    @Test
    public void noSessionSendsNothing() {
        // Without a stored session, activating a token fails with UnauthorizedException.
        component().getPushTokenManager().activate("T1").test().assertError(UnauthorizedException.class);

        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();
        // The messaging service's new-token callback must send nothing without a session either.
        service.onNewToken("T1");

        assertTrue(server.server().pushCalls().isEmpty());
    }

    @Test
    public void noPlayServicesCompletesSilently() {
        // A stored session rules out the missing session as the reason nothing is sent.
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        AppComponent app = component();

        // Sign-in sends the token, logout withdraws it: without Play Services neither sends anything.
        app.getPushTokenManager().sendPushToken().blockingAwait();
        app.getLogoutApi().logout().blockingAwait();

        assertTrue(server.server().pushCalls().isEmpty());
    }

    @Test
    @Config(shadows = {ShadowPlayServicesAvailable.class, ShadowFcmToken.class},
            instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
    public void tokenFetchFailureSwallowed() {
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        // The token fetch task fails with IOException.
        ShadowFcmToken.token = Tasks.forException(new IOException("FCM unreachable"));
        PushTokenManager tokens = component().getPushTokenManager();

        TestObserver<Void> sent = tokens.sendPushToken().test();

        // Completion is asynchronous, so the looper runs until the observer has one completion.
        Launch.idleUntil(() -> sent.completions() == 1);
        // The IOException is swallowed: the send completes without error and makes no push call.
        sent.assertNoErrors();
        assertTrue(server.server().pushCalls().isEmpty());
    }
}
