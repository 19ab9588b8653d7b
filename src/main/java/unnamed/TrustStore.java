/*
 * Builds an in-memory KeyStore whose only entries are the given certificates, each stored as a
 * trusted certificate entry. A null type falls back to the platform default, and any failure while
 * creating, loading or filling the store comes out as a KeyManagementException carrying the cause.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collection;

/**
 * A KeyStore holding only the given certificates as trusted entries.
 */
public final class TrustStore {
    public final KeyStore keyStore;

    public TrustStore(Collection<? extends Certificate> certificates, String keyStoreType)
            throws KeyManagementException {
        try {
            keyStore = KeyStore.getInstance(keyStoreType != null ? keyStoreType : KeyStore.getDefaultType());
            keyStore.load(null, null);
            int i = 0;
            for (Certificate certificate : certificates) {
                // Aliases run trusted0, trusted1 and so on in the collection's iteration order, so
                // each certificate gets its own entry even when two are equal.
                keyStore.setCertificateEntry("trusted" + i++, certificate);
            }
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyManagementException("Cannot build the trust store", e);
        }
    }
}
