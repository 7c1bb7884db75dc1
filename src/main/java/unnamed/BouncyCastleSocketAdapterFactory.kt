/*
 * Supplies TLS socket adapters for BouncyCastle sockets, and accepts a socket only when
 * BouncyCastle support is present and the socket is a BCSSLSocket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapterFactory : SocketAdapter2 {
    override fun isSupported(sslSocket: SSLSocket): Boolean {
        var supported: Boolean
        // Both checks must pass. A BCSSLSocket is still rejected when BouncyCastleSupport reports
        // no support.
        if (BouncyCastleSupport.isSupported() && sslSocket is BCSSLSocket) {
            supported = true
        } else {
            supported = false
        }

        return supported
    }

    override fun createSocketAdapter(sslSocket: SSLSocket): TlsSocketAdapter {
        // The adapter ignores the given socket, so callers should check isSupported first.
        return BcTlsSocketAdapter()
    }
}
