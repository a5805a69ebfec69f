/*
 * Adds the fixed set of headers given at construction to each outgoing request, then sends the
 * request on and returns its response unchanged.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class HeadersInterceptor implements Interceptor {

    /**
     * The caller's map is stored as passed, not copied, so later changes to that map show up in
     * later requests.
     */
    public final Map<String, String> headers;

    public HeadersInterceptor(Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> headers = this.headers;
        // Collects the builder results of the header calls; the list itself is never read.
        Collection collection = new ArrayList<>(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addHeader appends rather than replaces, so a same-named header already on the
            // request is kept alongside the new value. Entries are added in the map's iteration
            // order.
            collection.add(builder.addHeader(entry.getKey(), entry.getValue()));
        }

        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(requestBuilder.build())");
        return response;
    }
}
