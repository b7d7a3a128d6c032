/*
 * Adapts BouncyCastle JSSE sockets for okhttp. isSupported reports whether the provider class can
 * be found. getSelectedProtocol reads the negotiated ALPN protocol. configureTlsExtensions writes
 * ALPN names only for sockets that matchesSocket accepts, and here matchesSocket returns false for
 * every socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class BcJsseSocketAdapter implements SocketAdapter {
    public static final DeferredSocketAdapter.Factory platformSpec = BouncyCastleSocketAdapter.Companion.getFactory();

    public static final boolean isBouncyCastleAvailable;

    static {
        boolean available;
        try {
            // Checks presence only: initialize is false, so the provider's static setup does not
            // run, and the lookup uses AppPrefs's class loader.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AppPrefs.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException unused) {
            available = false;
        }
        isBouncyCastleAvailable = available;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return false;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Casts without checking, so any other socket type throws ClassCastException; a null or
        // empty protocol means none was negotiated and is returned as null.
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (matchesSocket(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            // Converts okhttp protocols to their ALPN names, then writes the updated parameters
            // back to the socket with setParameters.
            List names = Platform.Companion.alpnProtocolNames(protocols);
            parameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    @Override
    public final boolean isSupported() {
        return isBouncyCastleAvailable;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        // No trust manager can be read from the factory here.
        return null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }
}
