/*
 * Value type for one connection route: equality and hash cover address, proxy and socket address
 * together, and toString builds a short readable description.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ConnectionRoute(
  val address: Address,
  val proxy: Proxy,
  val socketAddress: InetSocketAddress,
) {
  override fun equals(other: Any?): Boolean =
      other is ConnectionRoute &&
          other.address == address &&
          other.proxy == proxy &&
          other.socketAddress == socketAddress

  override fun hashCode(): Int {
    var result = 17
    result = 31 * result + address.hashCode()
    result = 31 * result + proxy.hashCode()
    result = 31 * result + socketAddress.hashCode()
    return result
  }

  override fun toString(): String {
    val displayString = buildString {
      val addressHost = address.url.host
      val socketHost =
          socketAddress.address?.hostAddress?.let { hostAddress -> hostAddress.canonicalHost() }

      // IPv6 hosts are wrapped in brackets
      if (':' in addressHost) {
        append("[").append(addressHost).append("]")
      } else {
        append(addressHost)
      }

      // Port
      val addressPort = address.url.port
      val socketPort = socketAddress.port
      // The port is shown when it differs from the socket port or when the hosts match; e.g. both
      // ports 443 with differing hosts leaves it out here, since the socket part below adds :443.
      if (addressPort != socketPort || addressHost == socketHost) {
        append(":").append(addressPort)
      }

      // Host mismatch, include socket tuple
      if (addressHost != socketHost) {
        // Differing hosts add the resolved socket host and port, worded by whether a proxy is
        // used; an unresolved address prints <unresolved>.
        if (proxy == Proxy.NO_PROXY) {
          append(" at ")
        } else {
          append(" via proxy ")
        }
        if (socketHost == null) {
          append("<unresolved>")
        } else if (':' in socketHost) {
          append("[").append(socketHost).append("]")
        } else {
          append(socketHost)
        }
        append(":").append(socketPort)
      }
    }

    return displayString
  }
}
