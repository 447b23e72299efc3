package app.tls

import b8.Protocol
import k8.AlpnSupport
import okhttp3.internal.platform.ConscryptPlatform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter2 : SocketAdapter {

    companion object {
        @JvmField
        val factory: FactorySocketAdapter.SocketAdapterFactory = object : FactorySocketAdapter.SocketAdapterFactory {
            // Both conditions are required: the Conscrypt platform must be available and the
            // socket must come from Conscrypt.
            override fun matchesSocket(sslSocket: SSLSocket) =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                ConscryptSocketAdapter2()
        }
    }

    override fun isSupported() = ConscryptPlatform.isSupported

    override fun isSupportedSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (isSupportedSocket(socket)) {
            // Returned as is; unlike the other adapters, an empty string is not mapped to null.
            Conscrypt.getApplicationProtocol(socket)
        } else {
            // not a Conscrypt socket
            null
        }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupportedSocket(socket)) {
            // Session tickets and the ALPN list are set only on Conscrypt sockets; others are
            // ignored silently.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, AlpnSupport.protocolNames(protocols).toTypedArray())
        }
    }
}
