/*
 * Wraps a body source, counts the bytes read, and reports to the Exchange once when the body ends:
 * at end of stream, when the count reaches the expected length, on an I/O error, or on close. An
 * expected length of -1 means unknown, so no limit is checked. bodyStarted fires on the first
 * read, or at a successful completion if nothing was read.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException

internal class CountingSource(
    private val call: Exchange,
    delegate: Source,
    private val expectedLength: Long,
) : ForwardingSource(delegate) {

    private var bytesRead = 0L
    /**
     * True until bodyStarted has been reported.
     */
    private var invokeStarted = true
    private var completed = false
    private var closed = false

    init {
        // A zero-length body finishes before any read.
        if (expectedLength == 0L) complete(null)
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        try {
            val read = delegate.read(sink, byteCount)

            if (invokeStarted) {
                invokeStarted = false
                call.listener.bodyStarted(call.call)
            }

            if (read == -1L) {
                complete(null)
                return -1L
            }

            val newBytesRead = bytesRead + read
            // With 100 expected and 90 already read, a read of 20 makes 110 and throws.
            if (expectedLength != -1L && newBytesRead > expectedLength) {
                throw ProtocolException("expected $expectedLength bytes but received $newBytesRead")
            }
            bytesRead = newBytesRead

            if (newBytesRead == expectedLength) {
                complete(null)
            }

            return read
        } catch (e: IOException) {
            // complete returns the exception it was given, so it can be thrown after it is
            // reported.
            throw complete(e)
        }
    }

    fun <E : IOException?> complete(e: E): E {
        // Repeat calls skip the Exchange report and only hand the exception back.
        if (completed) return e
        completed = true

        if (e == null && invokeStarted) {
            invokeStarted = false
            call.listener.bodyStarted(call.call)
        }

        return call.bodyComplete(true, false, e)
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true

        try {
            super.close()
            complete(null)
        } catch (e: IOException) {
            throw complete(e)
        }
    }
}
