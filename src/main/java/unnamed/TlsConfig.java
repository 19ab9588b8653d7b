package unnamed;

import java.security.cert.Certificate;
import java.util.Collection;

/**
 * What a TLS connection trusts: the certificates, and the KeyStore type they are held in (null for
 * the platform default).
 */
public final class TlsConfig {
    private final Collection<? extends Certificate> trustMaterial;
    private final String trustOptions;

    public TlsConfig(Collection<? extends Certificate> trustMaterial, String trustOptions) {
        this.trustMaterial = trustMaterial;
        this.trustOptions = trustOptions;
    }

    public Collection<? extends Certificate> getTrustMaterial() {
        return trustMaterial;
    }

    public String getTrustOptions() {
        return trustOptions;
    }
}
