package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcJsseSocketAdapter implements SocketPlatform2 {
    public static final BouncyCastleSpec platformSpec = new BouncyCastleSpec();

    public static final boolean isBouncyCastleAvailable;

    static {
        boolean available;
        try {
            // Probed once at class load. The false flag loads the provider class without
            // initializing it.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AppPrefs.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException unused) {
            available = false;
        }
        isBouncyCastleAvailable = available;
    }

    @Override // unnamed.SocketPlatform2
    public final boolean matchesSocket(SSLSocket socket) {
        return false;
    }

    @Override // unnamed.SocketPlatform2
    public final String selectedProtocol(SSLSocket socket) {
        // The cast throws for any socket that is not a BCSSLSocket.
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        // An empty string means no protocol was negotiated and is reported as null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override // unnamed.SocketPlatform2
    public final void configureProtocols(SSLSocket socket, String str, List protocols) {
        NullChecks.checkParameter(protocols, "protocols");
        if (matchesSocket(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            ApiGuard guard = ApiGuard.INSTANCE;
            List names = CollectionsUtil.protocolNames(protocols);
            // Protocol names are copied into an array because the parameters take String[].
            parameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    @Override // unnamed.SocketPlatform2
    public final boolean isSupported() {
        return isBouncyCastleAvailable;
    }
}
