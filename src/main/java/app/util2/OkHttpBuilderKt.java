package app.util2;

import bg.c0_2;
import bg.z_2;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class OkHttpBuilderKt {
   public static final c0_2.b_2 withInterceptor(c0_2.b_2 builder, z_2 interceptor) {
      return builder;
   }

   public static final c0_2.b_2 configureTrust(c0_2.b_2 builder) {
      builder.d((hostname, session) -> verifyHostname(hostname, session));

      try {
         builder.f(new SslTrust());
      } catch (Exception e) {
      }

      return builder;
   }

   /**
    * Uses the platform default hostname verifier.
    */
   public static final boolean verifyHostname(String hostname, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}
