/*
 * Rewrites the host of each outgoing request by putting the stored school in place of the
 * placeholder text. The school is read from the auth storage on every call. The rebuilt request is
 * sent down the chain and its response is returned unchanged. Hosts that do not contain the
 * placeholder pass through as they are.
 */
package app.api;

import kotlin.text.StringsKt;

import app.diary.entity.AuthPersistEntity;

import auth.storage.AuthStorage;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class VendorInterceptor implements Interceptor {

    public final AuthStorage userSession;
    /**
     * Text searched for in the host and matched ignoring case.
     */
    public static final String VENDOR_PLACEHOLDER = "{{vendor}}";

    public VendorInterceptor(AuthStorage userSession) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        this.userSession = userSession;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
       Intrinsics.checkNotNullParameter(chain, "chain");
       Request request = chain.request();
       HttpUrl newHttpUrl = request.url();
       HttpUrl.Builder newHttpUrlBuilder = newHttpUrl.newBuilder();
       String host = request.url().host();
       Intrinsics.checkNotNullExpressionValue(host, "request.url().host()");
       AuthPersistEntity authPersistEntity = userSession.getAuthPersistEntity();
       String vendor = authPersistEntity == null
               ? null
               : authPersistEntity.getSchool();
       // With no school stored, the placeholder replaces itself, so the host stays the same
       // instead of taking a null.
       if (vendor == null) {
           vendor = VENDOR_PLACEHOLDER;
       }
       // Swap the placeholder in the host for the vendor, ignoring case.
       newHttpUrlBuilder.host(StringsKt.replace(host, VENDOR_PLACEHOLDER, vendor,true));
       // Only the URL changes; method, headers and body come from the original request.
       Request newRequest = request.newBuilder().url(newHttpUrlBuilder.build()).build();
       Response response = chain.proceed(newRequest);
       Intrinsics.checkNotNullExpressionValue(response,"with(chain) {\n          \u2026ild()).build())\n        }");
       return response;
    }

    /**
     * Has no members. The static block creates one instance and does not keep it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new VendorInterceptor.Companion(null);
    }

}
