/*
 * Per-platform TLS hook: it tests whether an SSLSocket is handled and returns a SocketAdapter for
 * it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.SocketAdapter;

public interface SocketPlatform {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
