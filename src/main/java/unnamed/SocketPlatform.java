package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
    boolean matchesSocket(SSLSocket sslSocket);

    /**
     * Declared to throw NoSuchMethodException, so callers must catch it or pass it on.
     */
    s70 selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
