/*
 * Adapts sockets from the Conscrypt provider to OkHttp's SocketAdapter so ALPN can be set and read
 * on them. The companion factory matches a socket only when the Conscrypt platform is supported
 * and Conscrypt recognises the socket, and it builds a new adapter on each create call.
 * getSelectedProtocol and configureTlsExtensions both check matchesSocket first, so other sockets
 * yield null or stay unchanged.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        @JvmField
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                ConscryptSocketAdapter()
        }
    }

    override fun isSupported() = ConscryptPlatform.isSupported

    override fun matchesSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (matchesSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            // not a Conscrypt socket
            null
        }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(socket)) {
            // Every matching socket also has session tickets turned on in addition to the ALPN
            // list; hostname is never used.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
