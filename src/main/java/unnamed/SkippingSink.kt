/*
 * An Okio sink that discards data by skipping it from the source buffer.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

internal class SkippingSink : Sink {
    override fun close() {}

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun flush() {}

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Consumes byteCount bytes from the source.
        source.skip(byteCount)
    }
}
