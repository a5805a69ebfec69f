/*
 * Retrofit declaration of the school lookup, which returns the SchoolsResponse body directly
 * rather than a wrapped Response.
 */
package app.api;

import api.model2.SchoolsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SchoolApi {

    @GET("schools/mobileapp")
    Single<SchoolsResponse> getSchools(@Query("value") String valueName);

}
