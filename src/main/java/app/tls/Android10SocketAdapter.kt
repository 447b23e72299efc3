/*
 * Lets OkHttp drive TLS on Android 10 and later through the platform's SSLSockets helpers. It
 * claims only sockets those helpers support, turns on session tickets and sets the ALPN protocol
 * list before the handshake, then reads back the negotiated protocol. ProtocolSupport reports the
 * adapter usable only on Android at SDK level 29 or above.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class Android10SocketAdapter : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return socket.applicationProtocol
            .takeUnless { it.isNullOrEmpty() } // empty string -> null
    }

    override fun isSupported(): Boolean {
        return ProtocolSupport.isSupported()
    }

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters

            // getSSLParameters hands back a copy, so this ALPN list takes effect only once the
            // next line writes it back to the socket.
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A rejected argument from the platform calls reaches the caller as the IOException
            // this method declares.
            throw IOException("Android internal error", iae)
        }
    }

    object ProtocolSupport {
        fun isSupported(): Boolean {
            return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
        }
    }
}
