/*
 * Source whose fields swap roles by mode. In mode 0, delegate is the AsyncTimeout and timeout is
 * the wrapped source, and read and close run between enter and exit so a lapsed deadline becomes a
 * timeout exception. In mode 1, delegate is the InputStream and timeout a Timeout2 that is checked
 * before bytes are copied into the sink's tail segment.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class TimeoutSource : Source {
  // 0: wraps another source with an async timeout; 1: reads from an InputStream
  val mode: Int
  val delegate: Any
  val timeout: Any

  constructor(delegate: SourceAsyncTimeout, timeout: TimeoutSource) {
    this.mode = 0
    this.delegate = delegate
    this.timeout = timeout
  }

  constructor(input: InputStream, timeout: Timeout2) {
    this.mode = 1
    this.delegate = input
    this.timeout = timeout
  }

  override fun close() {
    when (this.mode) {
      0 -> {
        val source: Source = this.timeout as Source
        val e: AsyncTimeout = this.delegate as AsyncTimeout
        e.enter()

        // The outer catch makes exit run even on errors that are not IOExceptions. An IOException
        // is replaced by a timeout exception when exit reports that the deadline passed.
        try {
          try {
            source.close()
          } catch (cause: IOException) {
            throw if (e.exit()) e.newTimeoutException(cause) else cause
          }
        } catch (failure: Throwable) {
          e.exit()
          throw failure
        }

        // A close that succeeds but runs past the deadline still throws, with no cause.
        if (e.exit()) {
          throw e.newTimeoutException(null)
        }
      }
      else -> {
        (this.delegate as InputStream).close()
      }
    }
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (this.mode == 0) {
      val source: Source = this.timeout as Source
      val asyncTimeout: AsyncTimeout = this.delegate as AsyncTimeout
      asyncTimeout.enter()

      val length: Long = try {
        try {
          source.read(sink, byteCount)
        } catch (cause: IOException) {
          throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(cause) else cause
        }
      } catch (failure: Throwable) {
        asyncTimeout.exit()
        throw failure
      }

      if (asyncTimeout.exit()) {
        throw asyncTimeout.newTimeoutException(null)
      } else {
        return length
      }
    } else {
      // A zero count returns 0 without touching the stream or the timeout, and a negative count is
      // rejected.
      if (byteCount == 0L) return 0L else if (byteCount < 0L) {
        throw IllegalArgumentException(StringBuilderHelper.concat("byteCount < 0: ", byteCount).toString())
      } else {
        try {
          (this.timeout as Timeout2).throwIfReached()
          val tail: Segment = sink.writableSegment(1)
          // Copies no more than the tail has room for. For example, with byteCount 10000 and
          // tail.limit 100, at most 8092 bytes are read.
          val maxToCopy: Int = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
          val bytesRead: Int = (this.delegate as InputStream).read(tail.data, tail.limit, maxToCopy)
          if (bytesRead == -1) {
            // At end of stream, a tail segment that holds no data is unlinked from the sink and
            // returned to the pool.
            if (tail.pos == tail.limit) {
              sink.head = tail.pop()
              SegmentPool.recycle(tail)
            }

            return -1L
          } else {
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
          }
        } catch (error: AssertionError) {
          // AssertionErrors that RegionUtils.shouldWrapInIoException accepts are rethrown as
          // IOException, and all others propagate unchanged.
          if (RegionUtils.shouldWrapInIoException(error)) {
            throw IOException(error)
          } else {
            throw error
          }
        }
      }
    }
  }

  override fun timeout(): Timeout2 {
    return if (this.mode == 0) this.delegate as AsyncTimeout else this.timeout as Timeout2
  }

  override fun toString(): String {
    return if (this.mode == 0) "AsyncTimeout.source(" + this.timeout + ")" else "source(" + this.delegate + ")"
  }
}
