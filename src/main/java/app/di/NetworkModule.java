package app.di;

import android.content.Context;

import app.api.CommonParamsInterceptor;
import app.api.ForbiddenResponseInterceptor;
import app.api.HeadersInterceptor;
import app.api.LoginApi;
import app.api.MobileApi;
import app.api.SchoolApi;
import app.api.UploadApi;
import app.api.VendorInterceptor;
import app.config.ApiKeyHolder;

import auth.storage.AuthStorage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tornetra.data.util.DateDeserializer;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.tornetra.pridnestrovie.R;

/**
 * Builds the network objects: Gson, the OkHttp client with the app's interceptors, Retrofit and the API services.
 * The server addresses and the dev key are settings read from the app's resources (res/values/settings.xml).
 */
public final class NetworkModule {

    /**
     * MarkNwModel's date needs DateDeserializer; StudentsMarksNwModel names its own adapter with @JsonAdapter.
     */
    public final Gson provideGson() {
        // registerTypeAdapter matches Date itself only; fields typed as a Date subclass skip this
        // deserializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n            .registerTypeAdapter(…)\n            .create()");
        return gson;
    }

    public final ApiKeyHolder provideApiKeyHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Read once here; the holder keeps this value for its lifetime.
        String devKey = context.getString(R.string.dev_key);
        Intrinsics.checkNotNullExpressionValue(devKey, "context.getString(R.string.dev_key)");
        return new ApiKeyHolder(devKey);
    }

    public final CommonParamsInterceptor provideCommonParamsInterceptor(AuthStorage userSession,
                                                                        ApiKeyHolder configProvider) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        return new CommonParamsInterceptor(userSession, configProvider);
    }

    public final HeadersInterceptor provideHeadersInterceptor() {
        // LinkedHashMap keeps the headers in the order they were put.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept", "application/json");
        return new HeadersInterceptor(headers);
    }

    public final OkHttpClient provideOkHttpClient(HeadersInterceptor headersInterceptor,
                                                  CommonParamsInterceptor commonParamsInterceptor,
                                                  VendorInterceptor vendorInterceptor,
                                                  ForbiddenResponseInterceptor forbiddenResponseInterceptor) {
        Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
        Intrinsics.checkNotNullParameter(commonParamsInterceptor, "commonParamsInterceptor");
        Intrinsics.checkNotNullParameter(vendorInterceptor, "vendorInterceptor");
        Intrinsics.checkNotNullParameter(forbiddenResponseInterceptor, "forbiddenResponseInterceptor");
        // Interceptors run in the order added on requests, and in reverse on responses, so the
        // forbidden-response check sees each response before the other three.
        return new OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(commonParamsInterceptor)
                .addInterceptor(vendorInterceptor)
                .addInterceptor(forbiddenResponseInterceptor)
                .build();
    }

    /**
     * The base URL is the base_url setting; its host may hold the {{vendor}} placeholder, which VendorInterceptor
     * replaces with the stored school on each request.
     */
    public final Retrofit provideRetrofit(Context context, OkHttpClient client, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n            .baseUrl(…)\n            .build()");
        return retrofit;
    }

    public final MobileApi provideMobileApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(MobileApi.class);
    }

    public final LoginApi provideLoginApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(LoginApi.class);
    }

    /**
     * Uploads go to the full URL given on each call (the profile's upload address), so the base URL is not used.
     */
    public final UploadApi provideUploadApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(UploadApi.class);
    }

    /**
     * The schools search has its own address, the schools_url setting; client and converters are shared.
     */
    public final SchoolApi provideSchoolApi(Context context, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // newBuilder starts from this instance's call adapter too; the shared Retrofit keeps
        // base_url unchanged.
        return retrofit.newBuilder()
                .baseUrl(context.getString(R.string.schools_url))
                .build()
                .create(SchoolApi.class);
    }
}
