package app.data;

import app.session.Logout;
import app.session.MessageListener;

import io.reactivex.Completable;

import java.util.List;

import push.PushTokenManager;

/**
 * Recording stand-ins for the session collaborators of the auth and logout repositories: each call adds its name to a
 * shared list of events, so tests can check the order of the steps.
 */
final class SessionFakes {
    private SessionFakes() {
    }

    /**
     * The two Completable steps record only when subscribed, but the two void steps record at
     * once. The list therefore shows the order in which the repository runs them.
     */
    public static Logout logout(List<String> events) {
        return new Logout() {
            @Override
            public Completable clearCache() {
                return Completable.fromAction(() -> events.add("clearCache"));
            }

            @Override
            public void clearSession() {
                events.add("clearSession");
            }

            @Override
            public void logout() {
                events.add("logout");
            }

            @Override
            public Completable clearDb() {
                return Completable.fromAction(() -> events.add("clearDb"));
            }
        };
    }

    /** Push token calls record their name; deactivation fails with the given error when it is not null. */
    public static PushTokenManager pushTokens(List<String> events, Throwable deactivateError) {
        return new PushTokenManager() {
            @Override
            public Completable sendPushToken() {
                return Completable.fromAction(() -> events.add("sendPushToken"));
            }

            @Override
            public Completable deactivatePushToken() {
                return Completable.fromAction(() -> {
                    events.add("deactivatePushToken");
                    // The name is recorded before the throw, so a failed deactivation still shows
                    // in the list. An Action may throw only Exception, so any other Throwable is
                    // wrapped in a RuntimeException.
                    if (deactivateError != null) throw deactivateError instanceof Exception
                            ? (Exception) deactivateError : new RuntimeException(deactivateError);
                });
            }

            @Override
            public Completable activate(String token) {
                return Completable.fromAction(() -> events.add("activate"));
            }
        };
    }

    /**
     * Only onSuccess records, and it records as resetUser. The three message callbacks record
     * nothing, so shown errors never appear in the list.
     */
    public static MessageListener userInfo(List<String> events) {
        return new MessageListener() {
            @Override
            public void onSuccess() {
                events.add("resetUser");
            }

            @Override
            public void showError(String text) {
            }

            @Override
            public void showWarning(String text) {
            }

            @Override
            public void showMessage(String text) {
            }
        };
    }
}
