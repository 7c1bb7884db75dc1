/*
 * OutputStream that forwards bytes to an okio Buffer or to a FileOutputStream, fixed by the
 * constructor through mode. close does nothing, so whoever opened the file must close it.
 */
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream
import okio.Buffer

class DelegatingOutputStream : OutputStream {
    // 0 writes to a Buffer, 1 to a FileOutputStream
    val mode: Int
    val target: Any

    constructor(byteString: Buffer) : super() {
        mode = 0
        target = byteString
    }

    constructor(fileOutputStream: FileOutputStream) : super() {
        mode = 1
        target = fileOutputStream
    }

    /**
     * Both targets keep only the low eight bits of b, so writing 0x1FF stores 0xFF.
     */
    override fun write(b: Int) {
        when (mode) {
            0 -> (target as Buffer).writeByte(b)
            else -> (target as FileOutputStream).write(b)
        }
    }

    /**
     * For a Buffer, OutputStream.write(byte[]) calls the three-argument write below, which reaches
     * Buffer.write.
     */
    override fun write(b: ByteArray) {
        when (mode) {
            1 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        when (mode) {
            0 -> (target as Buffer).write(data, offset, byteCount)
            else -> (target as FileOutputStream).write(data, offset, byteCount)
        }
    }

    override fun close() {
        /*no-op*/
    }

    override fun flush() {
        when (mode) {
            // A Buffer target has nothing to flush.
            0 -> {}
            else -> (target as FileOutputStream).flush()
        }
    }

    override fun toString(): String {
        return when (mode) {
            // Mirrors the string format of okio's own buffer output stream.
            0 -> "${target as Buffer}.outputStream()"
            else -> super.toString()
        }
    }
}
