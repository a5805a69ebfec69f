package app.api;

import ag.n_2;

import app.diary.entity.AuthPersistEntity;

import auth.storage.AuthStorage;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import api.model2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Puts the stored school into the host name wherever the vendor placeholder appears.
 */
public final class VendorInterceptor implements Interceptor {

    public final AuthStorage userSession;
    public static final String VENDOR_PLACEHOLDER = "{{vendor}}";

    public VendorInterceptor(AuthStorage userSession) {
        Intrinsics.e(userSession, "userSession");
        this.userSession = userSession;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
       Intrinsics.e(chain, "chain");
       Request request = chain.request();
       HttpUrl newHttpUrl = request.url();
       HttpUrl.Builder newHttpUrlBuilder = newHttpUrl.newBuilder();
       String host = request.url().host();
       Intrinsics.d(host, "request.url().host()");
       AuthPersistEntity authPersistEntity = userSession.getAuthPersistEntity();
       String vendor = authPersistEntity == null
               ? null
               : authPersistEntity.getSchool();
       // With no school the placeholder replaces itself, so the host comes out unchanged.
       if (vendor == null) {
           vendor = VENDOR_PLACEHOLDER;
       }
       // Swap the placeholder in the host for the vendor, ignoring case.
       newHttpUrlBuilder.g(n_2.d(host, VENDOR_PLACEHOLDER, vendor,true));
       // The request is rebuilt from the original with only the URL swapped, so headers and body
       // are kept.
       Request newRequest = request.newBuilder().url(newHttpUrlBuilder.build()).build();
       Response response = chain.proceed(newRequest);
       Intrinsics.d(response,"with(chain) {\n          \u2026ild()).build())\n        }");
       return response;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Creates the companion once when the class loads; it holds no state.
        new VendorInterceptor.Companion(null);
    }

}
