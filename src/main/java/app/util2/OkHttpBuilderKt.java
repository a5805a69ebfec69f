/*
 * Helpers that configure an OkHttpClient.Builder in place and return the same builder for
 * chaining; configureTrust sets hostname checking and installs an SslTrust socket factory.
 */
package app.util2;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class OkHttpBuilderKt {
   public static final OkHttpClient.Builder withInterceptor(OkHttpClient.Builder builder, Interceptor interceptor) {
      return builder;
   }

   public static final OkHttpClient.Builder configureTrust(OkHttpClient.Builder builder) {
      builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));

      try {
         builder.sslSocketFactory(new SslTrust());
      } catch (Exception e) {
      }

      return builder;
   }

   /**
    * Delegates to the platform's default HttpsURLConnection hostname verifier, which checks the
    * hostname against the session's peer certificate.
    */
   public static final boolean verifyHostname(String hostname, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}
