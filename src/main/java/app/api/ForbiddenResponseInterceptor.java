/*
 * Watches responses for HTTP 403 and, when one arrives, ends the local session. The response is
 * still returned to the caller, and any other status passes through untouched.
 */
package app.api;

import app.session.Logout;
import app.session.MessageListener;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ForbiddenResponseInterceptor implements Interceptor {

    public final Logout dataCleaner;
    public final MessageListener crashlyticUserInfoLogger;

    public ForbiddenResponseInterceptor(Logout dataCleaner, MessageListener crashlyticUserInfoLogger) {
        Intrinsics.checkNotNullParameter(dataCleaner, "dataCleaner");
        Intrinsics.checkNotNullParameter(crashlyticUserInfoLogger, "crashlyticUserInfoLogger");
        this.dataCleaner = dataCleaner;
        this.crashlyticUserInfoLogger = crashlyticUserInfoLogger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The request is sent first, so the check works on the server's actual answer.
        Response response = chain.proceed(chain.request());
        if(response.code() == 403) {
            // The steps run in this order: clearSession, then the listener's onSuccess, then
            // logout. The response is returned either way, so callers still see the 403.
            dataCleaner.clearSession();
            crashlyticUserInfoLogger.onSuccess();
            dataCleaner.logout();
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");
        return response;
    }

}
