/*
 * Builds TLS sockets from an SSLContext whose only trust manager forwards every certificate check
 * to the platform's default X509 trust manager. The constructor first finds that default manager,
 * then initializes the context with the forwarding wrapper and keeps the context's socket factory
 * as a delegate. Every createSocket overload asks the delegate for a socket, then limits any
 * SSLSocket it gets to TLSv1.1 and TLSv1.2 before returning it. Cipher suite queries pass straight
 * to the delegate.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;

@SuppressLint("NamingPattern")
public final class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    // Default platform trust manager, set by verifyTrustManager() and used for certificate checks
    private X509TrustManager platformTrustManager;

    /**
     * verifyTrustManager must run first: it fails construction if no single X509 default is found,
     * and it sets the field that the wrapper reads on every check. Passing null key managers and a
     * null SecureRandom makes init use the provider defaults.
     */
    public TlsSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        this.verifyTrustManager();
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, this.createTrustManagers(), null);
        final SSLSocketFactory factory = context.getSocketFactory();
        this.delegate = factory;
    }

    public final Socket enableTlsProtocols(final Socket socket) {
        // Null and non-SSL sockets come back unchanged. An SSL socket gets only these two
        // protocols enabled, whatever the delegate had enabled before.
        if (socket != null) {
            final Socket socket2 = socket;
            if (socket2 instanceof SSLSocket) {
                ((SSLSocket)socket2).setEnabledProtocols(new String[] { "TLSv1.1", "TLSv1.2" });
            }
        }
        return socket;
    }

    public final void verifyTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore)null);
        final TrustManager[] trustManagers = factory.getTrustManagers();
        final int length = trustManagers.length;
        boolean b = true;
        // The factory must return exactly one trust manager, and it must be an X509TrustManager;
        // any other result throws IllegalStateException.
        if (length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            b = false;
        }
        if (!b) {
            throw new IllegalStateException(Unit.INSTANCE.toString());
        }
        this.platformTrustManager = (X509TrustManager) trustManagers[0];
    }

    /**
     * The wrapper reads platformTrustManager at check time, not when it is created, so it must not
     * be used before verifyTrustManager has set that field.
     */
    public final TrustManager[] createTrustManagers() {
        return new TrustManager[] { new PlatformTrustManager() };
    }

    /**
     * Even the unconnected socket has its protocols limited here, before any handshake can start.
     */
    @Override
    public Socket createSocket() throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket());
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Layers TLS over an existing socket. The delegate returns an SSLSocket here, so its protocols
     * are limited too.
     */
    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
        return this.enableTlsProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        final String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        final String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        return supportedCipherSuites;
    }

    private final class PlatformTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    }
}
