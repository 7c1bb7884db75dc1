/*
 * Adapts a BufferedSource to InputStream. For type 1, every call except close and toString first
 * fails if the source is closed. An empty buffer is refilled with up to 8192 bytes, and -1 is
 * returned only when that refill reports end of stream. Any other type reads straight from the
 * Buffer. available counts only bytes already buffered, capped at Int.MAX_VALUE.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

// InputStream over a Buffer (type 0) or over a RealBufferedSource (type 1)
class SourceInputStream(
    val source: BufferedSource,
    val type : Int
) : InputStream()  {

    override fun read(): Int {
        if(type == 1){
            val sourceImpl = source as RealBufferedSource
            if (sourceImpl.closed) throw IOException("closed")
            if (sourceImpl.buffer.size == 0L) {
                val count = sourceImpl.source.read(sourceImpl.buffer,8192)
                if (count == -1L) return count.toInt()

            }
            // Masking to 0..255 keeps a byte of -1 from being read as end of stream.
            return sourceImpl.buffer.readByte().toInt() and 0xff
        }else{

            return if ((source as Buffer).size > 0L) (source as Buffer).readByte().toInt() and 0xff else -1
        }

    }

    override fun read(data: ByteArray, byteOffset: Int, byteCount: Int): Int {
        if(type == 1){
            val sourceImpl = source as RealBufferedSource
            if (sourceImpl.closed) throw IOException("closed")
            // The array range is checked before any refill reads from the underlying source.
            checkOffsetAndCount(data.size.toLong(), byteOffset.toLong(), byteCount.toLong())
            if (sourceImpl.buffer.size == 0L) {
                val count = sourceImpl.source.read(sourceImpl.buffer,8192)
                if (count == -1L) return count.toInt()
            }
            // Returns at most what is buffered now, which can be fewer than byteCount.
            return sourceImpl.buffer.read(data, byteOffset, byteCount)
        }else{
            return (source as Buffer).read(data,byteOffset,byteCount)
        }

    }

    private fun checkOpen() {}

    override fun available(): Int {
        if(type == 1){
            val sourceImpl = source as RealBufferedSource
            if (sourceImpl.closed) throw IOException("closed")
            return Math.min(sourceImpl.buffer.size, Integer.MAX_VALUE.toLong()).toInt()
        }else{
            return minOf((source as Buffer).size, Integer.MAX_VALUE.toLong()).toInt()
        }

    }

    /**
     * Only type 1 closes its source; closing a stream over a Buffer does nothing.
     */
    override fun close() {
        if(type == 1){
            (source as RealBufferedSource).close()
        }
    }

    override fun toString(): String {
        if (type == 1){
            return "${(source as RealBufferedSource)}.inputStream()"
        }else{
            return "${(source as Buffer)}.inputStream()"
        }

    }

}
