package app.platform;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * FirebaseMessaging.getToken() answering the task a test sets, as FCM would (its servers cannot be reached
 * here). Needs {@code @Config(instrumentedPackages = "com.google.firebase.messaging")}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFcmToken {
    /**
     * Set by the test before getToken() is reached. It stays null until then and is returned as it
     * is.
     */
    public static Task<String> token;

    @Implementation
    public Task<String> getToken() {
        return token;
    }

    /**
     * Clears the static token between tests, so one test's task cannot carry over into the next.
     */
    @Resetter
    public static void reset() {
        token = null;
    }
}
