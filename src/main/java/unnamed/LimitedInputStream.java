/*
 * Wraps an input stream, passing reads, skips and close straight through. available() reports a
 * fixed large count until a read returns end of stream, then reports zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    public int maxRequests;

    public LimitedInputStream(InputStream inputStream) {
        this.delegate = inputStream;
        // Starts at 2^30 (0x40000000), so callers see a large positive count before end of stream.
        this.maxRequests = 0x40000000;
    }

    @Override
    public final int available() {
        return this.maxRequests;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final int read() throws IOException {
        int read;
        read = this.delegate.read();
        // Only an end-of-stream result changes this count. skip() never does, even when it reaches
        // the end.
        if(read == -1) {
            this.maxRequests = 0;
        }

        return read;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int read = this.delegate.read(b);
        if(read == -1) {
            this.maxRequests = 0;
        }

        return read;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read = this.delegate.read(b, off, len);
        if(read == -1) {
            this.maxRequests = 0;
        }

        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        return this.delegate.skip(n);
    }
}
