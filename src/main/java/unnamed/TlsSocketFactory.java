/*
 * Builds an SSLSocketFactory from a TLS SSLContext whose only trust manager is a TrustManagerImpl.
 * That manager works over a TrustStore built from the config's trust material and options.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsSocketFactory {
    public static final SSLSocketFactory createSocketFactory(TlsConfig config)
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        TrustStore trustStore = new TrustStore(config.getTrustMaterial(), config.getTrustOptions());
        // Null key managers and a null SecureRandom let the provider use its defaults for those
        // parts.
        context.init(null, new TrustManager[]{
                new TrustManagerImpl(trustStore, config)
        }, null);
        return context.getSocketFactory();
    }
}
