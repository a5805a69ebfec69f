package app.certs;

/**
 * The certificates (Base64 of DER X.509) that the web pages' hosts present and the device does not
 * trust by itself; app/util2/CertificateUtils parses them. None are shipped, so a page with an SSL
 * error is cancelled.
 */
public final class CertificateBundle {
    public static final CertificateBundle INSTANCE = new CertificateBundle();

    private CertificateBundle() {
    }

    public final String[] getEncodedCertificates() {
        // A new empty array on each call, so there is nothing to parse and no shared array to
        // change.
        return new String[0];
    }
}
