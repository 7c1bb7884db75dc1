/*
 * Connects TLS sockets to the platform SSLSockets API: it checks socket support, writes the ALPN
 * protocol list into the socket's SSL parameters, and reads the negotiated protocol back after the
 * handshake. It counts as available only on a Dalvik VM at API level 29 or higher.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {

  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  /**
   * Returns the protocol chosen during the handshake, or null when none was chosen or it
   * can't be read from this socket.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    try {
      val alpnResult: String? = sslSocket.applicationProtocol
      // An empty string is folded into null, so callers see one "no protocol" value.
      return if (alpnResult == null || alpnResult == "") {
        null
      } else {
        alpnResult
      }
    } catch (e: UnsupportedOperationException) {
    }
    // Reached when the socket throws UnsupportedOperationException, which is swallowed here.
    return null
  }

  override val isAvailable: Boolean
    get() {
      val l = Platform.instance
      return ItemId2.isDalvikVm() && Build.VERSION.SDK_INT >= 29
    }


  override fun configureProtocols(sslSocket: SSLSocket, host: String?, protocols: List<Protocol>) {
    try {
      SslSocketConfigurer.configureSessionTickets(sslSocket)

      val sslParameters = sslSocket.sslParameters

      val logger = Platform.instance
      sslParameters.applicationProtocols =
        ItemId2.toProtocolStrings(protocols).toTypedArray()

      // Setting the parameters back applies the new protocol list to the socket.
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // An IllegalArgumentException from any step above reaches callers as an IOException.
      throw IOException("Android internal error", e)
    }
  }
}
