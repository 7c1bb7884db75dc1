/*
 * Shares one RandomAccessFile among FileSource slices, counting those opened through openSlice in
 * open under lock. openSlice and size refuse to work once the file is closed. close closes the
 * underlying file at once only when open is zero.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SynchronizedFile(@JvmField val randomAccessFile: RandomAccessFile) : Closeable {
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    var open = 0
    @JvmField
    var closed = false

    fun openSlice(position: Long): FileSource {
        lock.withLock {
            if (closed) throw IllegalStateException("closed")
            open++
        }
        return FileSource(this, position)
    }

    override fun close() {
        var notify = false
        lock.withLock {
            if (closed) {
                return
            }
            closed = true
            // With slices still counted, close only sets closed and leaves the file open.
            if (open != 0) {
                return
            }
            notify = true
        }

        if (notify) {
            // File access locks on this object, while lock guards only open and closed.
            synchronized(this) {
                randomAccessFile.close()
            }
        }
    }

    @Throws(IOException::class)
    fun size(): Long {
        lock.withLock {
            if (closed) {
                throw IllegalStateException("closed")
            }
        }
        synchronized(this) {
            return randomAccessFile.length()
        }
    }
}
