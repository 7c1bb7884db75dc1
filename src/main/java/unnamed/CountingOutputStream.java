/*
 * Wraps an OutputStream and passes every write, flush and close through to it, while reporting a
 * running byte count and completion times to RequestMetrics. Write and close failures are reported
 * through StringUtils2.reportFailure, and flush failures through MetricsReporter.reportFailure.
 * Every caught IOException is then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final RequestMetrics counter;
    public final OutputStream out;
    /**
     * Starts at -1, and close reports a payload size only when the count is no longer -1.
     */
    public long bytesWritten = -1;
    public final RequestTimer timer;

    public CountingOutputStream(OutputStream outputStream, RequestMetrics metrics, RequestTimer timer) {
        this.out = outputStream;
        this.counter = metrics;
        this.timer = timer;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Records the payload size and request completion time before closing the wrapped stream,
        // so both are recorded even if that close throws.
        long written = this.bytesWritten;
        RequestMetrics metrics = this.counter;
        if (written != -1) {
            metrics.setPayloadBytes(written);
        }
        RequestTimer timer = this.timer;
        long duration = timer.elapsedMicros();
        MetricBuilder builder = metrics.builder;
        // copyOnWrite runs before the completion time is written directly into builder.instance.
        builder.copyOnWrite();
        RequestMetric.setRequestCompletedTime((RequestMetric) builder.instance, duration);
        try {
            this.out.close();
        } catch (IOException e) {
            StringUtils2.reportFailure(timer, metrics, metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            // On a flush failure, the elapsed time is recorded as the response completion time
            // before the failure is reported.
            long duration = this.timer.elapsedMicros();
            RequestMetrics metrics = this.counter;
            metrics.setResponseCompletedTime(duration);
            MetricsReporter.reportFailure(metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        RequestMetrics metrics = this.counter;
        try {
            this.out.write(i);
            // The count and payload size change only after the wrapped write returns, so a failed
            // write adds nothing.
            this.bytesWritten++;
            metrics.setPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            StringUtils2.reportFailure(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        RequestMetrics metrics = this.counter;
        try {
            this.out.write(bArr);
            this.bytesWritten += bArr.length;
            metrics.setPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            StringUtils2.reportFailure(this.timer, metrics, metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        RequestMetrics metrics = this.counter;
        try {
            this.out.write(bArr, i, i2);
            // Adds the length argument, not the array size. For example, writing 100 bytes from
            // offset 20 of a 512-byte array adds 100.
            this.bytesWritten += i2;
            metrics.setPayloadBytes(this.bytesWritten);
        } catch (IOException e) {
            StringUtils2.reportFailure(this.timer, metrics, metrics);
            throw e;
        }
    }
}
