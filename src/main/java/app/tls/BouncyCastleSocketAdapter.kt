/*
 * Lets OkHttp set and read ALPN on BouncyCastle JSSE sockets. The companion factory lets a
 * DeferredSocketAdapter choose this adapter only when the BouncyCastle platform is supported and
 * the socket is a BCSSLSocket. After that, configureTlsExtensions writes the protocol list into
 * the socket's parameters, and getSelectedProtocol reads back the protocol that was negotiated.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        @JvmField
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }

    override fun isSupported() = BouncyCastlePlatform.isSupported

    override fun matchesSocket(socket: SSLSocket) = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() } // empty string -> null

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that are not BCSSLSocket are left as they are, and hostname is never used, so
        // only the ALPN list changes.
        if (matchesSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            val params = bcSocket.parameters

            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            // The changed parameters object is assigned back through the socket's setter, so the
            // socket receives the new ALPN list.
            bcSocket.parameters = params
        }
    }
}
