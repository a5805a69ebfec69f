/*
 * Retrofit declaration of the login call, which returns the wrapped auth result as an RxJava
 * Single.
 */
package app.api;

import api.model.AuthNwModel;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Form-encoded POST to "auth", relative to the configured base URL, with login and password
     * sent as fields.
     */
    @POST("auth")
    @FormUrlEncoded
    Single<Response<ApiResult<AuthNwModel>>> login(@Field("login") String username,
                                                 @Field("password") String password);
}
