/*
 * Checks that a socket factory built by TlsSocketFactory from a TlsConfig completes a TLS
 * handshake only with a server whose certificate that config holds. newKeyStore runs the JDK's
 * keytool to make a fresh self-signed EC key pair in a PKCS12 file, then loads it. handshake
 * serves that key on a loopback port from a second thread while the client connects through the
 * factory. The test expects success when the server's own certificate is trusted and
 * SSLHandshakeException with an unrelated one.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

/** Handshakes on loopback against a server whose certificate keytool makes for the test. */
public class TlsSocketFactoryTest {
    /**
     * Must match the -storepass and -keypass given to keytool, since it both loads the store and
     * unlocks the key.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static KeyStore newKeyStore(File dir, String name) throws Exception {
        File file = new File(dir, name + ".p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", name, "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=" + name, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        // Draining the merged output before waitFor keeps keytool from blocking on a full pipe.
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    private static void handshake(KeyStore server, X509Certificate trusted) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(server, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are set, so this server context presents its certificate without
        // checking the client.
        context.init(keys.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (SSLServerSocket serverSocket = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, loopback)) {
            Thread accept = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) serverSocket.accept()) {
                    // Server-side errors are dropped because the client's handshake carries the
                    // result.
                    socket.startHandshake();
                } catch (Exception ignored) {
                    // the client reports the outcome
                }
            });
            accept.start();
            TlsConfig config = new TlsConfig(Collections.singletonList(trusted), "PKCS12");
            try (SSLSocket client = (SSLSocket) TlsSocketFactory.createSocketFactory(config)
                    .createSocket(loopback, serverSocket.getLocalPort())) {
                client.startHandshake();
            } finally {
                // In finally so it also runs after a failed handshake; the wait is capped at five
                // seconds.
                accept.join(5000);
            }
        }
    }

    @Test
    public void trustsOnlyTheConfiguredCertificate() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile();
        KeyStore server = newKeyStore(dir, "server");
        KeyStore other = newKeyStore(dir, "other");
        handshake(server, (X509Certificate) server.getCertificate("server"));
        try {
            handshake(server, (X509Certificate) other.getCertificate("other"));
            fail("handshake with an unrelated certificate succeeded");
        } catch (SSLHandshakeException expected) {
        }
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
    }
}
