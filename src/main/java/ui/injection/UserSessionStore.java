/*
 * Writes the current user's identity into Firebase Crashlytics as a MessageListener. showError
 * sets the user ID and the "id" key, showWarning sets "school", and showMessage sets "userName".
 * onSuccess overwrites the user ID and all three keys with empty strings. Each setter throws on a
 * null argument through Kotlin's parameter check.
 */
package ui.injection;

import app.session.MessageListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserSessionStore implements MessageListener {
    static {
        // Creates a Companion when the class loads and keeps no reference to it.
        new Companion(null);
    }

    @Override
    public void onSuccess() {
        // Covers the user ID and every custom key the other methods write.
        FirebaseCrashlytics.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().setCustomKey("school", "");
        FirebaseCrashlytics.getInstance().setCustomKey("id", "");
        FirebaseCrashlytics.getInstance().setCustomKey("userName", "");
    }

    @Override
    public void showError(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        FirebaseCrashlytics.getInstance().setUserId(id);
        FirebaseCrashlytics.getInstance().setCustomKey("id", id);
    }

    @Override
    public void showWarning(String school) {
        Intrinsics.checkNotNullParameter(school, "school");
        FirebaseCrashlytics.getInstance().setCustomKey("school", school);
    }

    @Override
    public void showMessage(String userName) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        FirebaseCrashlytics.getInstance().setCustomKey("userName", userName);
    }


    public UserSessionStore() {

    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
