package testutil;

import android.content.Context;

import app.di.AppComponent;
import app.di.SessionModule;
import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;

import auth.storage.AuthStorage;

import com.tornetra.client.app.TorneTraApp;

import org.robolectric.RuntimeEnvironment;

import stub.school.SchoolServer;

/**
 * Stored sessions, through the app's sign-in request or its own AuthStorage (same preferences file as the
 * app's); sign in before launching.
 */
public final class Sessions {
    private Sessions() {
    }

    public static AuthStorage authStorage() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own provider is used, so the app reads what the tests write.
        return new SessionModule().provideAuthStorage(app);
    }

    /** Signs in through the app's own sign-in request (AuthApi.login: POST auth), which stores the session. */
    public static void signIn(String vendor, String login, String password) {
        // This is a fresh component rather than the app's instance. Only the stored session is
        // shared with the app.
        AppComponent app = AppComponent.factory().create((TorneTraApp) RuntimeEnvironment.getApplication());
        // blockingAwait returns once the session is stored, and needs the server running.
        app.getAuthApi().login(vendor, login, password).blockingAwait();
    }

    /** Signs the account in on the stand-in (a token it accepts) and stores the session as the sign-in does. */
    public static void store(SchoolServer server, String vendor, String login, String password) {
        AuthStorage storage = authStorage();
        storage.setAuthPersistEntity(new AuthPersistEntity(vendor, login));
        // Only a token issued by the server is accepted on later calls.
        storage.setAuthEntity(new AuthEntity(server.issueToken(vendor, login), password));
    }

    /** A session with a token the server does not know: every call answers 403. */
    public static void storeInvalid(String vendor, String login) {
        AuthStorage storage = authStorage();
        storage.setAuthPersistEntity(new AuthPersistEntity(vendor, login));
        // This token was never issued, so the server refuses every call.
        storage.setAuthEntity(new AuthEntity("not-a-token", "x"));
    }
}
