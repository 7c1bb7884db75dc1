/*
 * Writes a body in HTTP chunked transfer encoding onto a connection's sink, framing each write as
 * a hex length line, the data and a CRLF.
 */
package unnamed

internal class ChunkedSink(
    private val connection: CodecConnection
) : Sink {

    private val timeout = ForwardingTimeout(connection.sink.timeout())
    private var closed = false

    override fun timeout() = timeout

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        // A zero-length chunk would read as the terminating chunk, so empty writes are skipped.
        if (byteCount == 0L) return
        connection.sink.writeHexadecimal(byteCount)
        connection.sink.writeUtf8("\r\n")
        connection.sink.write(source, byteCount)
        connection.sink.writeUtf8("\r\n")
    }

    @Synchronized
    override fun flush() {
        if (closed) return
        connection.sink.flush()
    }

    @Synchronized
    override fun close() {
        if (closed) return
        closed = true
        connection.sink.writeUtf8("0\r\n\r\n")
        connection.detachTimeout(timeout)
        connection.state = 3
    }
}
