/*
 * Reads bytes from a shared random-access file handle into a segmented buffer, starting at
 * position and moving it forward by the number of bytes each read returns. Every seek and read
 * happens under a lock on the handle, so several sources can share one file. On close, the
 * handle's open-stream count goes down by one, and the file itself is closed only when that count
 * reaches zero and the handle is already marked closed.
 */
package unnamed

class FileSource(
    val fileHandle: RandomAccessHandle,
    var position: Long,
) : ByteSource {

    /**
     * Set once by close; after that, read fails its check.
     */
    @JvmField internal var closed = false

    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        val handle = fileHandle
        val fileOffset = position
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        val fileOffsetLimit = fileOffset + byteCount
        var currentOffset = fileOffset
        var reachedEnd = false
        // Reads straight from the file into the sink's writable tail segment.
        while (currentOffset < fileOffsetLimit) {
            val tail = sink.writableSegment(1)
            val data = tail.data
            val limit = tail.limit
            // Each pass reads no more than the tail segment still has room for, up to 8192. For
            // example, with a limit of 8000 and 1000 bytes left to read, 192 are read.
            val toRead = minOf(fileOffsetLimit - currentOffset, (8192 - limit).toLong()).toInt()
            var readCount = 0
            // The seek and the reads stay together under the handle's monitor, so another source
            // cannot move the shared file pointer between them.
            synchronized(handle) {
                handle.randomAccessFile.seek(currentOffset)
                readCount = 0
                while (readCount < toRead) {
                    val read = handle.randomAccessFile.read(data, limit + readCount, toRead - readCount)
                    if (read == -1) {
                        // A -1 marks end of file only when nothing was read in this pass; a
                        // partial read keeps its count.
                        if (readCount == 0) readCount = -1
                        break
                    }
                    readCount += read
                }
            }
            if (readCount == -1) {
                // A tail segment that is still empty is unlinked and recycled, so no empty segment
                // is left in the sink.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentRecycler.recycle(tail)
                }
                // -1 is returned only when end of file comes before any byte of this call;
                // otherwise the bytes read so far are returned.
                reachedEnd = currentOffset == fileOffset
                break
            }
            tail.limit += readCount
            currentOffset += readCount
            sink.size += readCount
        }
        val bytesRead = if (reachedEnd) -1L else currentOffset - fileOffset
        if (bytesRead != -1L) position += bytesRead
        return bytesRead
    }

    override fun timeout(): IoTimeout = IoTimeout.NONE

    override fun close() {
        if (closed) return
        closed = true
        val lock = this.fileHandle.lock
        lock.lock()
        try {
            // While other streams are still open, or the handle is not yet closed, this returns
            // early and leaves the file open; the finally block still unlocks.
            if (--fileHandle.openStreamCount != 0) return@close
            if (!fileHandle.closed) return@close
        } finally {
            lock.unlock()
        }
        synchronized(fileHandle) {
            fileHandle.randomAccessFile.close()
        }
    }
}
