/*
 * Collects written bytes in a local buffer and sends them as data frames on the stream's
 * connection. Sending is held back while the stream's write window is used up. Writes flush once
 * 16384 bytes are buffered, flush drains everything, and close drains the buffer and marks the
 * final frame as finished.
 */
package unnamed

/** A sink that groups fragments into data frames to reduce overhead. */
class StreamSink(
    val stream: DataStream,
    val finished: Boolean,
) : DataSink {
    /**
     * Bytes written but not yet sent. Every access here goes through writeData, write, flush and
     * close.
     */
    val buffer: DataBuffer = DataBuffer()
    var closed = false

    /**
     * The frame is finished only if the caller asks for it and the frame holds all buffered bytes.
     * For example, with writeLimit 65535, bytesWritten 60000 and 10000 bytes buffered, the frame
     * takes 5535 bytes and is not finished.
     */
    private fun writeData(outFinishedOnLastFrame: Boolean) {
        val toWrite: Long
        val outFinished: Boolean
        synchronized(stream) {
            stream.writeTimeout.enter()

            try {
                // Waits while the window is full, unless the sink is finished or closed or the
                // stream has an error code.
                while (stream.bytesWritten >= stream.writeLimit && !finished && !closed) {
                    val errorCode = synchronized(stream) {
                        stream.errorCode
                    }

                    if (errorCode != null) {
                        break
                    }

                    stream.waitForIo()
                }
            } finally {
                stream.writeTimeout.exitOrThrow()
            }

            stream.checkNotClosed()
            toWrite = minOf(stream.writeLimit - stream.bytesWritten, buffer.size)
            stream.bytesWritten += toWrite
            outFinished = if (outFinishedOnLastFrame && toWrite == buffer.size) true else false
        }

        // The network write happens outside the stream lock, under the write timeout.
        stream.writeTimeout.enter()

        try {
            stream.connection.writeData(stream.id, outFinished, buffer, toWrite)
        } finally {
            stream.writeTimeout.exitOrThrow()
        }
    }

    override fun close() {
        val outFinishedOnLastFrame: Boolean
        synchronized(stream) {
            // A second close returns at once.
            if (closed) {
                return
            }
            outFinishedOnLastFrame = synchronized(stream) {
                stream.errorCode == null
            }
        }

        if (!stream.sink.finished) {
            if (buffer.size > 0L) {
                // Each pass sends at most one window's worth, so the loop runs until the buffer is
                // empty and only the last frame carries the finished flag.
                while (buffer.size > 0L) {
                    writeData(true)
                }
            } else if (outFinishedOnLastFrame) {
                // With nothing buffered and no error, an empty frame carries the finished flag.
                stream.connection.writeData(stream.id, true, null, 0L)
            }
        }

        synchronized(stream) {
            closed = true
            (stream as java.lang.Object).notifyAll()
        }

        stream.connection.flush()
        stream.closeIfDone()
    }

    override fun timeout(): IoTimeout {
        return stream.writeTimeout
    }

    override fun flush() {
        synchronized(stream) {
            stream.checkNotClosed()
        }

        // Each frame is flushed to the connection as soon as it is written.
        while (buffer.size > 0L) {
            writeData(false)
            stream.connection.flush()
        }
    }

    override fun write(source: DataBuffer, byteCount: Long) {
        buffer.write(source, byteCount)

        // A write only sends data once 16384 bytes are buffered. Smaller amounts stay buffered
        // until flush or close.
        while (buffer.size >= 16384L) {
            writeData(false)
        }
    }
}
