/*
 * Adapts TLS setup to Android. Socket configuration and reading the negotiated protocol go to the
 * first available adapter that accepts the socket. A trust-chain cleaner is built from
 * X509TrustManagerExtensions when the trust manager allows it. On SDK 30 and above the platform
 * CloseGuard is used, and cleartext checks defer to NetworkSecurityPolicy. Every other case falls
 * back to the superclass.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import android.os.Build.VERSION.SDK_INT
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidTlsPlatform : Platform(0) {

    /**
     * Adapters are listed in priority order. Unavailable ones are dropped once, at construction,
     * so `find` only ever sees usable adapters.
     */
    val socketAdapters = listOfNotNull(
        if (PlatformInfo.isDalvikVm() && SDK_INT >= 29) AndroidSocketAdapter() else null,
        SocketAdapterFactory(OpenSslSocketAdapter.factory),
        SocketAdapterFactory(Jdk9ProviderHolder.provider),
        SocketAdapterFactory(BouncyCastleSocketAdapter.factory),
    ).filter {
        it.isAvailable()
    }

    override fun buildTrustChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The extensions constructor rejects some trust managers with IllegalArgumentException.
        // The result then becomes null, and the superclass cleaner is used.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (ignored: IllegalArgumentException) {
            null
        }

        return extensions?.let { AndroidCertificateChainCleaner(trustManager, it) }
            ?: super.buildTrustChainCleaner(trustManager)
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // If no adapter supports the socket, this does nothing, and selectProtocol returns null.
        socketAdapters.find { it.isSupportedSocket(sslSocket) }
            ?.configureProtocols(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.find { it.isSupportedSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    override fun openCloseGuard(): Any? {
        // The object returned here must be the one later passed to warnIfOpen. That method casts
        // it to CloseGuard under the same SDK check.
        if (SDK_INT >= 30) {
            val closeGuard = CloseGuardHelper.get()
            CloseGuardHelper.open(closeGuard)
            return closeGuard
        }

        return super.openCloseGuard()
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun warnIfOpen(closeGuard: Any?, message: String) {
        if (SDK_INT >= 30) {
            (closeGuard as CloseGuard).warnIfOpen()
        } else {
            super.warnIfOpen(closeGuard, message)
        }
    }

    companion object {
        val isSdk29OrNewer: Boolean = PlatformInfo.isDalvikVm() && SDK_INT >= 29
    }
}
