/*
 * Implements Sink in two modes picked by the constructor. Kind 1 writes a Buffer's segments
 * straight to an OutputStream and checks a Timeout2 before each chunk. Kind 0 wraps another sink
 * so that each write, flush and close runs inside an AsyncTimeout enter/exit window. What target
 * and delegate hold depends on kind, and every method casts them to match. In kind 0, an exit that
 * reports a timeout turns both success and a thrown IOException into the timeout's exception.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

class SinkAdapter : Sink {
    val kind: Int
    val target: Any
    val delegate: Any

    /**
     * Kind 1: target is the stream and delegate is the timeout checked between writes.
     */
    constructor(out: OutputStream, timeout: Timeout2) {
        this.kind = 1
        this.target = out
        this.delegate = timeout
    }

    /**
     * Kind 0: target is the AsyncTimeout and delegate is the sink being timed.
     */
    constructor(delegate: AsyncTimeout, adapter: SinkAdapter) {
        this.kind = 0
        this.target = delegate
        this.delegate = adapter
    }

    override fun close() {
        when (kind) {
            0 -> {
                val sink = delegate as Sink
                val asyncTimeout = target as AsyncTimeout
                // enter starts the timer, and exit is reached on every path. When exit returns
                // true the timeout fired meanwhile, and any IOException is replaced by a timeout
                // exception built from it.
                asyncTimeout.enter()
                try {
                    try {
                        sink.close()
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                // A close that succeeded but outlasted the timeout still throws a timeout
                // exception.
                if (asyncTimeout.exit()) throw asyncTimeout.newTimeoutException(null)
            }
            else -> (target as OutputStream).close()
        }
    }

    override fun timeout(): Timeout2 {
        // Kind 0 returns the AsyncTimeout itself, and kind 1 returns the Timeout2 it checks
        // between writes.
        return when (kind) {
            0 -> target as AsyncTimeout
            else -> delegate as Timeout2
        }
    }

    override fun flush() {
        when (kind) {
            0 -> {
                val sink = delegate as Sink
                val asyncTimeout = target as AsyncTimeout
                asyncTimeout.enter()
                try {
                    try {
                        sink.flush()
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                if (asyncTimeout.exit()) throw asyncTimeout.newTimeoutException(null)
            }
            else -> (target as OutputStream).flush()
        }
    }

    override fun write(buffer: Buffer, byteCount: Long) {
        when (kind) {
            0 -> {
                // Throws unless byteCount lies between 0 and buffer.size, so the segment walk
                // below stays within the buffer's data.
                Coroutines.checkOffsetAndCount(buffer.size, 0L, byteCount)
                var delegateByteCount = byteCount
                var segment: Segment
                while (delegateByteCount > 0L) {
                    segment = buffer.head!!
                    var toWrite = 0L
                    // Gather whole segments up to about 64 KiB for one timed write.
                    while (toWrite < 65536L) {
                        toWrite += (segment.limit - segment.pos).toLong()
                        // Example with 8192-byte segments and byteCount 100000: eight segments
                        // reach 65536, so the first write is 65536 bytes. On the next pass five
                        // segments reach 40960, which is capped to the remaining 34464. The cap
                        // stops the walk before following next past the last needed segment.
                        if (toWrite >= delegateByteCount) {
                            toWrite = delegateByteCount
                            break
                        }
                        segment = segment.next!!
                    }
                    val sink = delegate as Sink
                    val asyncTimeout = target as AsyncTimeout
                    asyncTimeout.enter()
                    try {
                        try {
                            sink.write(buffer, toWrite)
                        } catch (e: IOException) {
                            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                        }
                    } catch (e: Throwable) {
                        asyncTimeout.exit()
                        throw e
                    }
                    if (asyncTimeout.exit()) throw asyncTimeout.newTimeoutException(null)
                    // Each pass reads from buffer.head again, relying on the wrapped sink having
                    // removed the bytes it wrote.
                    delegateByteCount -= toWrite
                }
            }
            else -> {
                Coroutines.checkOffsetAndCount(buffer.size, 0L, byteCount)
                var remaining = byteCount
                while (remaining > 0L) {
                    (delegate as Timeout2).throwIfReached()
                    val segment = buffer.head!!
                    // At most one segment's readable bytes per pass. For example, remaining 10000
                    // with an 8192-byte head writes 8192 bytes, then 1808 from the next segment.
                    val toWrite = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()
                    (target as OutputStream).write(segment.data, segment.pos, toWrite)
                    segment.pos += toWrite
                    buffer.size -= toWrite.toLong()
                    remaining -= toWrite.toLong()
                    // A fully drained segment is unlinked and returned to the pool. A partly
                    // drained one stays as head with its pos advanced.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop()
                        SegmentPool.recycle(segment)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "AsyncTimeout.sink(" + (delegate as Sink) + ")"
            else -> "sink(" + (target as OutputStream) + ")"
        }
    }
}
