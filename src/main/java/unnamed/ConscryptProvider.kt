/*
 * Gives a Conscrypt socket adapter to sockets that need one. A socket qualifies only when
 * Conscrypt support is available and the socket is a Conscrypt socket.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptProvider : SocketAdapterFactory {
    override fun isSupported(sslSocket: SSLSocket): Boolean = ConscryptSupport.isSupported() && Conscrypt.isConscrypt(sslSocket)

    /**
     * The socket is not used, and each call returns a new adapter.
     */
    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = ConscryptAdapter()
}
