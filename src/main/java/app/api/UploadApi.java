/*
 * Retrofit upload call that posts a raw request body to a URL chosen for each call.
 */
package app.api;

import app.network.model.UploadFileResponse;

import okhttp3.RequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadApi {

    @POST
    Single<UploadFileResponse> uploadFile(@Url String url, @Body RequestBody file);
}
