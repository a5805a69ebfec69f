/*
 * Signs out by deactivating the push token, then clearing cached and database data through Logout,
 * with the listener told of success between the two clears.
 */
package app.data;

import app.remote.LogoutApi;
import app.session.Logout;
import app.session.MessageListener;
import io.reactivex.Completable;
import push.PushTokenManager;

public final class LogoutRepositoryImpl implements LogoutApi {

    public final Logout dataCleaner;
    public final PushTokenManager tokenManager;
    public final MessageListener crashlyticsUserInfoLogger;

    public LogoutRepositoryImpl(Logout dataCleaner,
                                PushTokenManager tokenManager,
                                MessageListener crashlyticsUserInfoLogger) {
        this.dataCleaner = dataCleaner;
        this.tokenManager = tokenManager;
        this.crashlyticsUserInfoLogger = crashlyticsUserInfoLogger;
    }

    @Override
    public Completable logout() {
        // Deactivation errors are dropped, so the local cleanup still runs.
        return tokenManager.deactivatePushToken()
                .onErrorComplete()
                .andThen(cleanData());
    }

    public Completable cleanData() {
        // If the cache clear fails, neither onSuccess nor clearDb runs.
        return dataCleaner.clearCache()
                .doOnComplete(crashlyticsUserInfoLogger::onSuccess)
                .andThen(dataCleaner.clearDb());
    }
}
