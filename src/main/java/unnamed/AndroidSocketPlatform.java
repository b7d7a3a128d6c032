/*
 * Configures TLS sockets for OkHttp through Android's SSLSockets helper on API 29 and above.
 * matchesSocket claims the sockets that helper supports. Before the handshake,
 * configureTlsExtensions turns on session tickets and sets the ALPN protocol names; after it,
 * getSelectedProtocol reads back the negotiated protocol. The factory-based methods give no trust
 * manager and match no factory.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

public final class AndroidSocketPlatform implements SocketAdapter {
   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      // Whether this adapter handles a socket is left entirely to the platform's SSLSockets check.
      return SSLSockets.isSupportedSocket(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      try {
         String protocol = sslSocket.getApplicationProtocol();
         // A null or empty application protocol both mean nothing was negotiated, so the method
         // returns null in either case.
         if (protocol != null && !protocol.equals("")) {
            return protocol;
         }
      } catch (UnsupportedOperationException e) {
         // not available on this socket
      }
      return null;
   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
      Intrinsics.checkNotNullParameter(protocols, "protocols");

      try {
         SSLSockets.setUseSessionTickets(sslSocket, true);
         SSLParameters sslParameters = sslSocket.getSSLParameters();
         // Platform converts the protocol list to ALPN name strings, which are copied into an
         // array for SSLParameters.
         sslParameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
         // The parameters object is a copy, so the edited ALPN list only reaches the socket when
         // it is set back.
         sslSocket.setSSLParameters(sslParameters);
      } catch (IllegalArgumentException e) {
         // An IllegalArgumentException from the helper or from setSSLParameters is passed to the
         // caller as an IOException.
         throw AndroidSocketPlatform.<RuntimeException>sneakyThrow(new IOException("Android internal error", e));
      }

   }

   @Override
   public boolean isSupported() {
      // SDK 29 is the first level where android.net.ssl.SSLSockets is present.
      return Build.VERSION.SDK_INT >= 29;
   }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        // No trust manager can be read from the factory here.
        return null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        // Always false, so matching rests on matchesSocket alone.
        return false;
    }

    // Throws the IOException unchanged although configureTlsExtensions declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
