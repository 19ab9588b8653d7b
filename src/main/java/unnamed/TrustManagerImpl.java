/*
 * Wraps the X509TrustManager of the default-algorithm TrustManagerFactory, initialised from the
 * trust store's key store. It forwards every client and server check, and the accepted-issuer
 * list, to that manager. All setup happens in the constructor. A key store failure there becomes
 * KeyManagementException, and a missing X509 manager becomes NoSuchAlgorithmException. The
 * TlsConfig is only stored and is not consulted by these checks.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts exactly the chains that the platform's PKIX checks accept against the trust store's
 * certificates.
 */
public final class TrustManagerImpl implements X509TrustManager {
    public final TlsConfig config;
    private final X509TrustManager delegate;

    public TrustManagerImpl(TrustStore trustStore, TlsConfig config)
            throws KeyManagementException, NoSuchAlgorithmException {
        this.config = config;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init(trustStore.keyStore);
        } catch (KeyStoreException e) {
            throw new KeyManagementException("Cannot use the trust store", e);
        }
        X509TrustManager found = null;
        // Takes the first X509TrustManager the factory returns and ignores any that follow.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchAlgorithmException("No X509TrustManager");
        }
        delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A chain that fails validation throws CertificateException, and returning normally means
        // the chain is accepted.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
