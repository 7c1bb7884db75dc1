/*
 * Streams one element's bytes out of a ring buffer, starting four bytes past the element's
 * position. Positions wrap through the buffer, and reads stop after the element's length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RingBufferInputStream extends InputStream {
    public final RingBuffer buffer;
    public int position;
    public int remaining;

    @Override
    public final int read(byte[] bArr, int off, int len) throws IOException {
        if (bArr == null) {
            throw new NullPointerException("buffer");
        } else if (off < 0 || len < 0 || len > bArr.length - off) {
            throw new ArrayIndexOutOfBoundsException();
        } else if (this.remaining <= 0) {
            return -1;
        } else {
            // Reads are capped at what remains. With 10 bytes left and len 64, 10 bytes are copied
            // and the next call returns -1.
            int count = Math.min(len, this.remaining);
            this.buffer.readBytes(this.position, bArr, off, count);
            this.position = this.buffer.wrapPosition(this.position + count);
            this.remaining -= count;
            return count;
        }
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        RingBuffer ringBuffer = this.buffer;
        // Unlike the bulk read, this seeks the backing file and reads one byte directly instead of
        // going through readBytes.
        ringBuffer.file.seek((long) this.position);
        int result = ringBuffer.file.read();
        this.position = this.buffer.wrapPosition(this.position + 1);
        this.remaining--;
        return result;
    }

    public RingBufferInputStream(RingBuffer ringBuffer, RingBufferElement ringBufferElement) {
        this.buffer = ringBuffer;
        // Skips the four bytes at the element's start. An element at 100 with length 10 is read
        // from 104 to 113, wrapped where needed.
        this.position = ringBuffer.wrapPosition(ringBufferElement.position + 4);
        this.remaining = ringBufferElement.length;
    }
}
