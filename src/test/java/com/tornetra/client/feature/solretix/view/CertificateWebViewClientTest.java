/*
 * Checks CertificateWebViewClient's decision on an SSL error by calling onReceivedSslError
 * directly with a handler that records whether proceed or cancel was called. The test certificates
 * are parsed from embedded Base64 DER strings. Every case builds the same kind of untrusted error;
 * only the bundle given to the client and the presented certificate change. No WebView is created,
 * since the client is handed null for it.
 */
package com.tornetra.client.feature.solretix.view;

import static org.junit.Assert.assertEquals;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.util2.CertificateUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An SSL error is let through only for a certificate of the bundle; the shipped bundle is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateWebViewClientTest {
    /** Two self-signed test certificates (CN=test-a.invalid, CN=test-b.invalid), DER in Base64. */
    private static final String CERT_A = "MIICEDCCAXmgAwIBAgIUHpyz9e0pTlRdEUzLNo2qrxA3c5AwDQYJKoZIhvcNAQELBQAwGTEXMBUGA1UEAwwOdGVzdC1hLmludmFsaWQwIBcNMjYxMjE0MDE0ODAxWhgPMjEyNjExMjAwMTQ4MDFaMBkxFzAVBgNVBAMMDnRlc3QtYS5pbnZhbGlkMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUO5zS06bi/rK/fHBMPr5HLHXSHe9a0xvHHN0T5F0YJQhXUMwlv7kN32KhaCi3r6Ctu7wME+TF3Cv4OQAqhfdK1YvuKht1/pKxwLpnFLBTAKsx5jrln1qJaG8n0IIDD74YOvuet4teYNHuHi7kcYQ1S73anvsg2XgKyqqL0VD4PQIDAQABo1MwUTAdBgNVHQ4EFgQUn406xQj4o1LUlXDaQERIrrWg6hYwHwYDVR0jBBgwFoAUn406xQj4o1LUlXDaQERIrrWg6hYwDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOBgQC86dnzLbr74phQIdz2IJ7HD7tQFX1gjCuMNSsDFD17zWbGpgkPvJz0lv3sYiW4uC3+pQctpIaidcE1RGDKm/E+9HmMxoCnoim2Zs3im+oloCNK3Jg4WN9mWMJoay+NOxZdjGQazO7J53GOtNhmFRIj3jSAF0nGenERoVfu2+NxvQ==";
    private static final String CERT_B = "MIICEDCCAXmgAwIBAgIUcVtYO60iCeFTsha1XZUSzgV4igMwDQYJKoZIhvcNAQELBQAwGTEXMBUGA1UEAwwOdGVzdC1iLmludmFsaWQwIBcNMjYxMjE0MDE0ODAxWhgPMjEyNjExMjAwMTQ4MDFaMBkxFzAVBgNVBAMMDnRlc3QtYi5pbnZhbGlkMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjNeCSVAqrLJ1TnEa9fRJVZ7s5tLvqYK8vQyhs/8pcypOHrddWWA6tZje7C2FdERTHVRxQ6nFd46tdZ45CQqEah4WqNjH0OOUTJU7h67dCcuuvPEi/SsblwD33uGsrQpP7xIOdUzKCx9FrGX3Ayl1paVjzEv+fgkc1YvY+xoCfZwIDAQABo1MwUTAdBgNVHQ4EFgQUNFt7Jyc20CnkYFy/N++2IQo/QR4wHwYDVR0jBBgwFoAUNFt7Jyc20CnkYFy/N++2IQo/QR4wDwYDVR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOBgQBjuTdPn0rcl0Q88HHFzk/OajV0nKzjxOqjCj3rzduCnhdi7XpGg8FbJNKgfDv+Ubvessf4EDwE6kSroJq8H1rZFq7auxm3P4U7ZFRTj6SffRU4OGpomoEH1tzjO3dAQMNGdyOQZAtte2NSMvbHtUSoHR0vx3FnhMfdMCGXK+d5HA==";

    /**
     * Decodes the Base64 text to DER bytes and parses them with the platform X.509 factory; a
     * malformed string throws and fails the test.
     */
    private static X509Certificate certificate(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    /**
     * Returns "proceed" or "cancel", or "none" if the client called neither; the one-element array
     * lets the anonymous handler store the outcome that the method then returns.
     */
    private static String answer(ArrayList<Certificate> bundle, X509Certificate presented) {
        String[] result = {"none"};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                result[0] = "proceed";
            }

            @Override
            public void cancel() {
                result[0] = "cancel";
            }
        };
        // The error is SSL_UNTRUSTED with the certificate under test; its URL is the same for
        // every case, so only the certificate and the bundle decide the answer.
        new CertificateWebViewClient(bundle, null).onReceivedSslError(null, handler,
                new SslError(SslError.SSL_UNTRUSTED, presented, "https://test-a.invalid/"));
        return result[0];
    }

    @Test
    public void proceedsOnlyForBundledCertificate() throws Exception {
        X509Certificate a = certificate(CERT_A);
        // A mutable ArrayList is built because the client's constructor takes that type.
        ArrayList<Certificate> bundle = new ArrayList<>(Collections.singletonList(a));

        assertEquals("proceed", answer(bundle, a));
        // A certificate missing from the bundle is cancelled even though the bundle is not empty.
        assertEquals("cancel", answer(bundle, certificate(CERT_B)));
        // With the app's own trusted-certificate list as the bundle, certificate A is cancelled.
        assertEquals("cancel", answer(CertificateUtils.Companion.getTrustedCertificates(), a));
    }
}
