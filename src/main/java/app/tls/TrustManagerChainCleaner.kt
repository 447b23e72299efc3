/*
 * Gives OkHttp a verified certificate chain by passing the peer chain to Android's
 * X509TrustManagerExtensions.checkServerTrusted and returning the chain that call yields. Any
 * CertificateException is rethrown as an SSLPeerUnverifiedException that keeps the original
 * exception as its cause. Two cleaners are equal only when they wrap the same trust manager
 * instance.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> =
        try {
            extensions.checkServerTrusted(
                (chain as List<X509Certificate>).toTypedArray(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            val e2 = SSLPeerUnverifiedException(e.message)
            e2.initCause(e)
            throw e2
        }

    /**
     * Hashes the trust manager by identity, which matches equals comparing it by reference.
     */
    override fun hashCode() = System.identityHashCode(trustManager)

    override fun equals(other: Any?) =
        other is TrustManagerChainCleaner && other.trustManager === trustManager
}
