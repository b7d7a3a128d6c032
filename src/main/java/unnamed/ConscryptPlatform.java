/*
 * Lets OkHttp drive TLS extensions on Conscrypt sockets. A static check decides once, during class
 * initialization, whether Conscrypt is present and new enough, and isSupported reports that
 * result. For sockets that Conscrypt owns, the adapter enables session tickets, sets the ALPN
 * protocol list, and later reads back the negotiated protocol; other sockets are left untouched.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class ConscryptPlatform implements SocketAdapter
{

    /**
     * Factory obtained from OkHttp's ConscryptSocketAdapter companion and created during class
     * initialization.
     */
    public static final DeferredSocketAdapter.Factory adapter = ConscryptSocketAdapter.Companion.getFactory();
    public static final boolean available;

    static
    {
        boolean conscryptAvailable = false;
        try
        {
            // Loads the class without initializing it, only to probe that it exists; a missing
            // class lands in one of the catch blocks below and leaves available false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, okhttp3.internal.platform.ConscryptPlatform.Companion.class.getClassLoader());
            if(Conscrypt.isAvailable())
            {
                // Requires Conscrypt version 2.1.0 or later.
                if(okhttp3.internal.platform.ConscryptPlatform.Companion.atLeastVersion(2, 1, 0))
                {
                    conscryptAvailable = true;
                }
            }
        }
        catch(final NoClassDefFoundError noClassDefFoundError)
        {
        }
        catch(final ClassNotFoundException classNotFoundException)
        {
        }

        available = conscryptAvailable;
    }

    @Override
    public final boolean matchesSocket(final SSLSocket sslSocket)
    {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(final SSLSocket sslSocket)
    {
        // Sockets that Conscrypt does not own get null.
        if(this.matchesSocket(sslSocket))
        {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }

        return null;
    }

    @Override
    public final void configureTlsExtensions(final SSLSocket sslSocket, final String hostname, final List protocols)
    {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if(this.matchesSocket(sslSocket))
        {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // OkHttp turns the protocol list into ALPN name strings before they are set on the
            // socket.
            Conscrypt.setApplicationProtocols(sslSocket, (String[])Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final boolean isSupported()
    {
        return available;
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
