/*
 * Reads one HTTP response into an HttpResponse with its status, body and headers, and disconnects
 * the connection on close. Both methods use the input stream for 2xx codes and the error stream
 * for all other codes.
 */
package unnamed

import java.io.Closeable
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.Scanner

internal class HttpResponseReader(
    private val conn: HttpURLConnection
) : Closeable {
    companion object {
        private val ENCODING = StandardCharsets.UTF_8.name()
    }

    internal fun readResponse(): HttpResponse {
        val conn = conn
        val responseCode = conn.getResponseCode()
        val stream = if (conn.getResponseCode() in 200..299) {
            conn.getInputStream()
        } else {
            conn.getErrorStream()
        }

        val data = stream.use {
            if (it != null) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. An empty stream fails hasNext and gives null.
                Scanner(it, ENCODING).useDelimiter("\\A")
                    .takeIf(Scanner::hasNext)
                    ?.next()
            } else {
                null
            }
        }
        return HttpResponse(
            statusCode = responseCode,
            body = data,
            headers = conn.getHeaderFields()
        )
    }

    override fun close() {
        val conn = conn
        val responseCode = conn.getResponseCode()
        val stream = if (responseCode in 200..299) {
            conn.getInputStream()
        } else {
            conn.getErrorStream()
        }
        // getErrorStream can return null, hence the safe call before disconnecting.
        stream?.close()
        conn.disconnect()
    }
}
