package app.data;

import app.remote.LogoutApi;
import app.session.Logout;
import app.session.MessageListener;
import ge.b_2;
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
    public b_2 logout() {
        return tokenManager.deactivatePushToken()
                .m()
                .b(cleanData());
    }

    public b_2 cleanData() {
        return dataCleaner.clearCache()
                .g(crashlyticsUserInfoLogger::onSuccess)
                .b(dataCleaner.clearDb());
    }
}
