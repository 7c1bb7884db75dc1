package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Limits the number of bytes that can be read from [delegate].
 */
class LengthLimitedSource(
    delegate: Source,
    /**
     * The length of [delegate], which must match what [read] returns.
     */
    private val expectedLength: Long,
    /**
     * Whether reads are capped so that no more than [expectedLength] bytes are requested from
     * [delegate]. In either case, [read] throws an [IOException] if [delegate] ends before
     * [expectedLength] bytes were read or returns more than [expectedLength] bytes.
     */
    private val strict: Boolean,
) : ForwardingSource(delegate) {

    private var bytesRead: Long = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var left = byteCount
        when {
            // After an overrun, a zero-byte read is still passed to the delegate so the check
            // below throws again.
            bytesRead > expectedLength -> left = 0
            strict -> {
                val remaining = expectedLength - bytesRead
                when {
                    // In strict mode, a read at exactly the expected length reports end of stream
                    // without touching the delegate.
                    remaining == 0L -> return -1
                    else -> left = minOf(left, remaining)
                }
            }
        }

        val read = super.read(sink, left)
        if (read != -1L) {
            bytesRead += read
        }

        // This throws on a short stream that ends early or on any overrun; in non-strict mode the
        // sink is first cut back.
        if ((bytesRead < expectedLength && read == -1L) || bytesRead > expectedLength) {
            // if the caller isn't strict, we need to drain back down to the expected length
            if (read > 0L && bytesRead > expectedLength) {
                // how many extra we read from the backing source
                val extra = bytesRead - expectedLength

                // we need to read an absolute size since we don't really know how much the sink's
                // size was, or how much we were given
                val totalValidSize = sink.size - extra

                // move everything into a temp buffer, put back only the valid bytes and drop the extra
                val temp = Buffer()
                // The whole sink is moved out, and only the first totalValidSize bytes are copied
                // back, so the extra bytes are dropped; for example, with 10 expected and 12 read
                // into an empty sink, 10 bytes remain.
                temp.writeAll(sink)
                sink.write(temp, totalValidSize)
                temp.clear()
            }
            throw IOException("expected $expectedLength bytes but got $bytesRead")
        }

        return read
    }
}
