package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Relies on SSLSockets and the ALPN calls, which need API 29; isSupported checks for it.
 */
public final class AndroidSocketPlatform implements SocketPlatform2 {
   @Override
   public boolean isSocketSupported(SSLSocket sslSocket) {
      return SSLSockets.isSupportedSocket(sslSocket);
   }

   @Override
   public String getApplicationProtocol(SSLSocket sslSocket) {
      try {
         String protocol = sslSocket.getApplicationProtocol();
         // An empty protocol counts as none negotiated, so callers see either null or a real name.
         if (protocol != null && !protocol.equals("")) {
            return protocol;
         }
      } catch (UnsupportedOperationException e) {
         // not available on this socket
      }
      return null;
   }

   @Override
   public void setApplicationProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
      Checks.checkNotNullParameter(protocols, "protocols");

      try {
         SocketUtil.ensureSupported(sslSocket);
         SSLParameters sslParameters = sslSocket.getSSLParameters();
         ApiGuard apiGuard = ApiGuard.INSTANCE;
         // The protocol list is filtered first; SSLParameters takes an array, not a list.
         sslParameters.setApplicationProtocols((String[]) CollectionsUtil.filterProtocols(protocols).toArray(new String[0]));
         sslSocket.setSSLParameters(sslParameters);
      } catch (IllegalArgumentException e) {
         // IllegalArgumentException from the platform is wrapped, so callers handle only
         // IOException.
         throw new IOException("Android internal error", e);
      }

   }

   @Override
   public boolean isSupported() {
      ApiGuard apiGuard = ApiGuard.INSTANCE;
      // SSLSockets and the application protocol calls on SSLSocket exist from API 29.
      return Build.VERSION.SDK_INT >= 29;
   }
}
