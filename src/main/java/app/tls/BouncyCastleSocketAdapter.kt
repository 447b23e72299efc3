package app.tls

import b8.Protocol
import k8.AlpnSupport
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        @JvmField
        val factory: FactorySocketAdapter.SocketAdapterFactory = object : FactorySocketAdapter.SocketAdapterFactory {
            // Matches only when the BouncyCastle platform is available and the socket is a
            // BCSSLSocket; each match gets a new adapter.
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }

    override fun isSupported() = BouncyCastlePlatform.isSupported

    override fun isSupportedSocket(socket: SSLSocket) = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() } // empty string -> null

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Non-BC sockets are left untouched without error.
        if (isSupportedSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            val params = bcSocket.parameters

            // The ALPN list is set on the parameters, which are then written back through the
            // setter.
            params.applicationProtocols = AlpnSupport.protocolNames(protocols).toTypedArray()
            bcSocket.parameters = params
        }
    }
}
