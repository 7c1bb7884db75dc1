/*
 * Sets up TLS sockets for ALPN and builds the SSL context, choosing behaviour by the Java
 * specification version read once in the companion. configureProtocols offers protocol names
 * before the handshake, and getSelectedProtocol reads the agreed one afterwards.
 */
package unnamed

import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

internal class AlpnPlatform : BasePlatform(0) {
    override fun configureProtocols(
        sslSocket: SSLSocket,
        host: String?,
        protocols: List<HttpProtocol>
    ) {
        val sslParameters = sslSocket.sslParameters

        // HTTP/1.0 is never offered, and the edited parameters are set back on the socket so the
        // list applies.
        sslParameters.applicationProtocols = protocols
            .filter { it != HttpProtocol.HTTP_1_0 }
            .map { it.protocolName }
            .toTypedArray()

        sslSocket.sslParameters = sslParameters
    }


    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            // A null or empty protocol, or a socket without this method, yields null, meaning none
            // was agreed.
            sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
        } catch (exception: UnsupportedOperationException) {
            null
        }
    }

    override fun createSslContext(): SSLContext {
        // Version 9 or later asks for plain TLS, while older or unknown versions try TLSv1.3 and
        // fall back to TLS.
        return if (sdkVersion != null && sdkVersion >= 9) {
            SSLContext.getInstance("TLS")
        } else {
            try {
                SSLContext.getInstance("TLSv1.3")
            } catch (exception: NoSuchAlgorithmException) {
                SSLContext.getInstance("TLS")
            }
        }
    }

    companion object {
        /**
         * A value such as "17" parses to 17, but "1.8" is not an integer and gives null.
         */
        @JvmField
        val sdkVersion = java.lang.System.getProperty("java.specification.version")
            ?.toIntOrNull()

        // Without a known Java version, probe the socket API for ALPN support
        @JvmField
        val supportsAlpn = if (sdkVersion != null) {
            sdkVersion >= 9
        } else {
            try {
                SSLSocket::class.java.getMethod("getApplicationProtocol")
                true
            } catch (exception: NoSuchMethodException) {
                false
            }
        }
    }
}
