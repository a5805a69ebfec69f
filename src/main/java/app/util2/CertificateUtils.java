/*
 * Turns certificates into java.security Certificate objects. getTrustedCertificates parses the
 * Base64 strings bundled in CertificateBundle as X.509, and fromSslCertificate converts an Android
 * SslCertificate from the encoded bytes kept in its saved state Bundle.
 */
package app.util2;

import android.net.http.SslCertificate;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;

import app.certs.CertificateBundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CertificateUtils {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public Companion() {
      }

      public final ArrayList<Certificate> getTrustedCertificates() {
         try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            ArrayList<Certificate> parsedCertificates = new ArrayList<>();
            String[] encodedCertificates = CertificateBundle.INSTANCE.getEncodedCertificates();
            int count = encodedCertificates.length;

            // Certificates come out in the order of the bundled strings; one malformed entry
            // aborts the whole call, so no partial list is returned.
            for (int i = 0; i < count; ++i) {
               String bundledCertificate = encodedCertificates[i];
               // Flag 0 is Base64.DEFAULT.
               ByteArrayInputStream certificateStream = new ByteArrayInputStream(Base64.decode(bundledCertificate, 0));
               parsedCertificates.add(cf.generateCertificate(certificateStream));
               certificateStream.close();
            }

            return parsedCertificates;
         } catch (Throwable thrown) {
            // Any failure, checked or not, leaves as the original exception; the RuntimeException
            // return type only lets this line be written as a throw statement.
            throw sneakyThrow(thrown);
         }
      }

      public final Certificate fromSslCertificate(SslCertificate certificate) {
         Bundle bundle = SslCertificate.saveState(certificate);
         // The encoded certificate is read under the x509-certificate key; the result is null when
         // that entry is absent or the bytes fail to parse as X.509.
         byte[] certificateBytes = bundle.getByteArray("x509-certificate");
         Certificate parsed;
         if (certificateBytes != null) {
            try {
               parsed = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificateBytes));
            } catch (CertificateException e) {
               parsed = null;
            }
         } else {
            parsed = null;
         }

         return parsed;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
