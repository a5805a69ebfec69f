/*
 * Adds shared query parameters to each outgoing OkHttp request and passes the rebuilt request on
 * down the chain. On every call it reads the developer key from the key holder, and the current
 * token and school from the auth storage. A login or logout therefore takes effect on the next
 * request without rebuilding the interceptor. The incoming request is copied through its builders
 * and is not modified.
 */
package app.api;

import app.config.ApiKeyHolder;

import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;

import auth.storage.AuthStorage;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class CommonParamsInterceptor implements Interceptor {

    /**
     * Read on every intercept call for the token and the school; nothing is cached in this class.
     */
    public final AuthStorage userSession;
    public final ApiKeyHolder configProvider;

    public CommonParamsInterceptor(AuthStorage userSession, ApiKeyHolder configProvider) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");

        this.userSession = userSession;
        this.configProvider = configProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AuthPersistEntity authPersistEntity;
        String authToken;

        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends, so if the incoming URL already carries one of these names,
        // the request ends up with both values.
        urlBuilder.addQueryParameter("devkey", this.configProvider.getDevKey());
        urlBuilder.addQueryParameter("out_format", "json");
        String authTokenName = "auth_token";
        AuthEntity authEntity = this.userSession.getAuthEntity();
        // Before login there is no stored auth entity, so the token value is null.
        authToken = authEntity != null ? authEntity.getAuthToken() : null;
        urlBuilder.addQueryParameter(authTokenName, authToken);

        // The school of the persisted auth entity is sent as the vendor parameter, or null when
        // none is stored.
        urlBuilder.addQueryParameter("vendor", (authPersistEntity = this.userSession.getAuthPersistEntity()) != null ? authPersistEntity.getSchool() :null);

        requestBuilder.url(urlBuilder.build());
        // Only the rebuilt request goes down the chain, and its response is returned as it is.
        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(requestBuilder.build())");
        return response;
    }
}
