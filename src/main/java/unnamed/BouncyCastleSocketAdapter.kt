/*
 * Adapts TLS handling to Bouncy Castle JSSE sockets. matchesSocket decides which sockets this
 * adapter handles, getSelectedProtocol reads the negotiated application protocol and configureTls
 * writes the offered protocol list into the socket parameters. Negotiation support is reported
 * from BcSupport.isSupported.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Casts without a check, so callers must pass only sockets for which matchesSocket is
        // true.
        val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty string from the socket is reported as null, the same as no protocol.
        return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
    }

    override fun supportsProtocolNegotiation(): Boolean {
        return BcSupport.isSupported
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<String>,
    ) {
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val parameters: BCSSLParameters = socket.parameters

            parameters.applicationProtocols = ItemId2
                .toProtocolList(protocols)
                .toTypedArray()

            // Writing the parameters back applies the new protocol list to the socket.
            socket.parameters = parameters
        }
    }

    companion object
}
