/*
 * Reads bytes through the exchange's source under a wrapped timeout; a failed read stops new
 * exchanges on the carrier and closes this stream before the error is rethrown.
 */
package unnamed

import java.io.IOException

abstract class AbstractStreamSource(
    val connection: HttpExchange
) : DataSource {
    var closed = false
    val timeout = DelegatingTimeout(connection.source.timeout())

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        return try {
            connection.source.read(sink, byteCount)
        } catch (e: IOException) {
            connection.carrier.preventNewExchanges()
            markClosed()
            throw e
        }
    }

    fun markClosed() {
        // A second close returns here; states other than 5 or 6 fail the check.
        if (connection.state == 6) return
        check(connection.state == 5) { "state: " + connection.state }
        HttpExchange.detachTimeout(connection, timeout)
        connection.state = 6
    }

    final override fun timeout(): IoTimeout {
        return timeout
    }
}
