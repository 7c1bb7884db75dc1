/*
 * Reads a body of known length through a stream codec, never handing out more than bytesRemaining
 * bytes and closing itself once that count reaches zero. A stream that ends early, or a close that
 * cannot skip the remaining bytes, marks the codec's connection as not reusable.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class FixedLengthSource(
    val w: StreamCodec,
    var bytesRemaining: Long
) : AbstractStreamSource(w) {
    init {
        // A zero-length body is finished before any read, so the first read returns -1.
        if (bytesRemaining == 0L) {
            markClosed()
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) {
            "byteCount < 0: $byteCount"
        }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) {
            return -1L
        }
        // Caps each read at what is left; for example, with 100 bytes left and 8192 requested, at
        // most 100 are read.
        val l1 =
            super.read(
                sink,
                minOf(
                    bytesRemaining,
                    byteCount
                )
            )
        if (l1 == -1L) {
            (w.connection as StreamConnection).preventReuse()
            val e =
                ProtocolException(
                    "unexpected end of stream"
                )
            markClosed()
            throw e
        }
        bytesRemaining -= l1
        if (bytesRemaining == 0L) {
            markClosed()
        }
        return l1
    }

    override fun close() {
        if (closed) {
            return
        }
        // If leftover bytes remain and cannot be skipped, the connection is barred from reuse.
        if (bytesRemaining != 0L && !skipRemaining(
                this,
                TimeUnit.MILLISECONDS
            )
        ) {
            (w.connection as StreamConnection).preventReuse()
            markClosed()
        }
        closed = true
    }
}
