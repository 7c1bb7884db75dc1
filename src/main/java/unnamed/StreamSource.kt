/*
 * Reads incoming data from one HTTP/2 stream, blocking under the stream's lock until bytes, an
 * error or the end of the stream arrive. Received bytes are served from readBuffer. Every read
 * updates the stream's flow window and schedules a window update once enough has been consumed.
 * close discards unread bytes, wakes waiting readers and returns the discarded count to the
 * connection window.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.StreamResetException

class StreamSource(
    val stream: Http2Stream,
    val byteLimit: Long,
    var finished: Boolean,
) : ReadableSource {

    val receiveBuffer = StreamBuffer()
    val readBuffer = StreamBuffer()

    var closed = false

    var trailers: HeaderList? = null

    @Throws(IOException::class)
    override fun read(sink: StreamBuffer, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")

        while (true) {
            var tryAgain = false
            var readBytesDelivered = -1L
            var exception: IOException? = null
            synchronized(stream) {
                // The read timeout is skipped only when the connection is shut down while the
                // stream is neither closed nor finished.
                val doReadTimeout = !(stream.connection.shutdown &&
                    !stream.state.closed &&
                    !stream.state.finished)
                if (doReadTimeout) {
                    stream.readTimeout.enter()
                }

                try {
                    val error = stream.errorCode
                    if (error != null && !finished) {
                        // The error is ignored once finished is true. Otherwise buffered bytes are
                        // still returned first, and the exception is thrown only when readBuffer
                        // is empty.
                        exception = stream.exception ?: StreamResetException(error)
                    }

                    if (closed) {
                        throw IOException("stream closed")
                    }

                    // Read as much as we can synchronously.
                    if (readBuffer.size > 0L) {
                        // Example: byteCount 8192 with 3000 bytes buffered delivers 3000; a read
                        // never returns more than is buffered.
                        readBytesDelivered = readBuffer.read(sink, minOf(byteCount, readBuffer.size))
                        stream.flowWindow.consume(readBytesDelivered)
                        val reportBytesConsumed = stream.flowWindow.consumeInFlight()
                        // Acknowledge the consumed bytes once they reach half of the local initial window.
                        if (exception == null &&
                            reportBytesConsumed >= stream.connection.okHttpSettings.initialWindowSize() / 2
                        ) {
                            stream.connection.writeWindowUpdateLater(reportBytesConsumed, stream.id)
                            stream.flowWindow.consume(acknowledged = reportBytesConsumed)
                        }
                    } else if (!finished && exception == null) {
                        // Nothing to do. Wait until that changes and then try again.
                        stream.waitForIo()
                        // After waking, the loop re-checks error, closed and the buffer from
                        // scratch, since waking does not guarantee data.
                        tryAgain = true
                    }
                } finally {
                    if (doReadTimeout) {
                        stream.readTimeout.exit()
                    }
                }
            }
            if (tryAgain) continue
            if (readBytesDelivered != -1L) return readBytesDelivered
            exception?.let { throw it }
            return -1L // This source is exhausted.
        }
    }

    override fun timeout(): Deadline = stream.readTimeout

    @Throws(IOException::class)
    override fun close() {
        val bytesDiscarded: Long
        synchronized(stream) {
            // Setting closed and notifying under the same lock makes a reader blocked in waitForIo
            // wake up and throw "stream closed".
            closed = true
            bytesDiscarded = readBuffer.size
            readBuffer.clear()
            (stream as java.lang.Object).notifyAll()
        }
        // Discarded bytes are credited to the connection window outside the lock so the peer can
        // keep sending on other streams.
        if (bytesDiscarded > 0L) stream.connection.updateConnectionWindow(bytesDiscarded)
        stream.cleanUp()
    }
}
