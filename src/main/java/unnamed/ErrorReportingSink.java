/*
 * Wraps a DataSink so that I/O failures are reported to a callback instead of thrown. Any
 * IOException from write, flush or close sets failed and invokes onError with it, and every later
 * write is swallowed.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ErrorReportingSink extends ForwardingSink {
    public boolean failed;
    public final Function1 onError;

    public ErrorReportingSink(DataSink dataSink, CallbackDispatcher2 callbackDispatcher2) {
        super(dataSink);
        this.onError = callbackDispatcher2;
    }

    @Override // unnamed.ForwardingSink
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // unnamed.ForwardingSink
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override // unnamed.ForwardingSink
    public final void write(Buffer buffer, long j) {
        // After a failure the bytes are still consumed from the buffer, so the caller's buffer
        // drains as if the write had succeeded.
        if (this.failed) {
            buffer.skip(j);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(buffer, j);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
