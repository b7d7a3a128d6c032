package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketPlatform2
{

    public static final SocketAdapter adapter = new SocketAdapter();
    public static final boolean available;

    static
    {
        boolean b = false;
        try
        {
            // The class is loaded but not initialized. If the library is absent, the error is
            // caught below and available stays false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if(Conscrypt.isAvailable())
            {
                if(ConscryptSupport.isSupportedVersion())
                {
                    b = true;
                }
            }
        }
        catch(final NoClassDefFoundError noClassDefFoundError)
        {
        }
        catch(final ClassNotFoundException t)
        {
        }

        // Fixed once at class initialization and never rechecked.
        available = b;
    }

    @Override
    public final boolean matchesSocket(final SSLSocket sslSocket)
    {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(final SSLSocket sslSocket)
    {
        // Sockets that are not Conscrypt sockets report no negotiated protocol, so this returns
        // null.
        if(this.matchesSocket(sslSocket))
        {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }

        return null;
    }

    @Override
    public final void configureTlsExtensions(final SSLSocket sslSocket, final String s, final List list)
    {
        Intrinsics.l(list, "protocols");
        // Only Conscrypt sockets are changed. They get session tickets and the ALPN names built
        // from the protocol list.
        if(this.matchesSocket(sslSocket))
        {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            final PlatformCompanion platform = PlatformCompanion.instance;
            Conscrypt.setApplicationProtocols(sslSocket, (String[])ProtocolUtils.alpnProtocolNames(list).toArray(new String[0]));
        }
    }

    @Override
    public final boolean isSupported()
    {
        return available;
    }
}
