package unnamed

import java.net.HttpURLConnection
import java.net.URL

/** Opens the HTTP connection for a URL (the 3-D Secure client's connection factory). */
class ConnectionFactory(val kind: Int) {
    fun create(url: String): HttpURLConnection = URL(url).openConnection() as HttpURLConnection
}
