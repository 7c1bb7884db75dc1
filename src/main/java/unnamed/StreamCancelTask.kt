package unnamed

import java.io.IOException

/**
 * Both public constructors differ only in the mode value they store, 1 or 0.
 */
class StreamCancelTask private constructor(
    val mode: Int,
    val connection: Http2Connection,
    val streamId: Int,
    val headers: List<Header>,
) : () -> Unit {

    // Cancels a pushed request.
    constructor(connection: Http2Connection, streamId: Int, headers: List<Header>) :
        this(1, connection, streamId, headers)

    // Cancels pushed response headers.
    constructor(connection: Http2Connection, streamId: Int, headers: List<Header>, isResponse: Boolean) :
        this(0, connection, streamId, headers)

    override fun invoke() {
        // Pushed streams are always cancelled.
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The stream leaves the map only after RST_STREAM is written, under the connection
            // lock; a failed write keeps it registered.
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
        } catch (_: IOException) {
            // Failures while cancelling are ignored.
        }
    }
}
