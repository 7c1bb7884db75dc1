/*
 * Runs one of three deferred jobs, chosen by the constructor used: passing a codec error to its
 * session, handling one codec output buffer, or making one upload attempt. The four shared fields
 * hold different objects per job, and run() casts them back according to kind. The output-buffer
 * job does most of the work. It filters the buffer, may convert its timestamp to another clock,
 * applies pause ranges queued on the session and enforces rising timestamps and key-frame gating.
 * It then either hands the buffer to the callback as an EncodedFrame or releases it to the codec,
 * and finally detects end of stream.
 */
package unnamed;

import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Range;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class CodecOutputTask implements Runnable {
    /**
     * Selects the branch in run(): 0 is the error report, 1 the output buffer, and any other value
     * the upload attempt. Each constructor fixes it.
     */
    public final int kind;
    /**
     * target, data, bufferIndex and extra are untyped slots whose contents depend on kind. For the
     * upload job, bufferIndex holds the attempt count, not a buffer index.
     */
    public final Object target;
    public final Object data;
    public final int bufferIndex;
    public final Object extra;

    /**
     * Output-buffer job. The index is the codec's output buffer slot, which run() either hands on
     * inside an EncodedFrame or releases back to the codec.
     */
    public CodecOutputTask(OutputCallback holder, MediaCodec.BufferInfo info, MediaCodec codec, int index) {
        this.kind = 1;
        this.target = holder;
        this.data = info;
        this.extra = codec;
        this.bufferIndex = index;
    }

    /**
     * Error job. run() passes the index, message and cause unchanged to CodecSession.handleError.
     */
    public CodecOutputTask(CodecSession holder, int index, String arg, Throwable throwable) {
        this.kind = 0;
        this.target = holder;
        this.bufferIndex = index;
        this.data = arg;
        this.extra = throwable;
    }

    /**
     * Upload job. The completion runnable is run after the attempt however the attempt ends,
     * including when it throws.
     */
    public CodecOutputTask(UploadWorker worker, EncodedPayload input, int attempt, Runnable completion) {
        this.kind = 2;
        this.target = worker;
        this.data = input;
        this.bufferIndex = attempt;
        this.extra = completion;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CodecSession) this.target).handleError(this.bufferIndex, (String) this.data, (Throwable) this.extra);
                return;
            case 1: {
                OutputCallback outputCallback = (OutputCallback) this.target;
                MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) this.data;
                MediaCodec mediaCodec = (MediaCodec) this.extra;
                int bufferIndex = this.bufferIndex;
                // A released callback only logs. The buffer is neither dispatched nor released
                // here.
                if (outputCallback.released) {
                    MutexKt.isLoggable(5, outputCallback.session.tag);
                } else {
                    // Session state ordinals 0, 7 and 8 ignore the buffer, 1 to 6 process it, and
                    // any other ordinal throws.
                    switch (EnumCodec.ordinalOf(outputCallback.session.state)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            CodecCallback callback;
                            Executor executor;
                            // Callback and executor are read together under the session lock so
                            // both come from one consistent moment. Every later dispatch in this
                            // run uses these copies.
                            synchronized (outputCallback.session.lock) {
                                CodecSession session = outputCallback.session;
                                callback = session.callback;
                                executor = session.emitExecutor;
                            }
                            // The first buffer posts a one-time notification (HandlerRunnable with
                            // 0) to the callback. The flag is set before posting, so a rejected
                            // post is only logged and never retried.
                            if (!outputCallback.executorPosted) {
                                outputCallback.executorPosted = true;
                                try {
                                    executor.execute(new HandlerRunnable(callback, 0));
                                } catch (RejectedExecutionException unused) {
                                    MutexKt.logErrorLine(outputCallback.session.tag);
                                }
                            }
                            // Leaving "output" skips the buffer release; leaving "frame" still releases it.
                            output: {
                                frame: {
                                    // Buffers are skipped, but still released, once end of stream
                                    // was seen, when empty, or when flagged as codec config data
                                    // (BUFFER_FLAG_CODEC_CONFIG, value 2).
                                    if (outputCallback.eos) {
                                        MutexKt.isLoggable(3, outputCallback.session.tag);
                                    } else if (bufferInfo.size <= 0) {
                                        MutexKt.isLoggable(3, outputCallback.session.tag);
                                    } else if ((bufferInfo.flags & 2) != 0) {
                                        MutexKt.isLoggable(3, outputCallback.session.tag);
                                    } else {
                                        // A null timebase leaves presentation times untouched.
                                        TimebaseState timebaseState = outputCallback.timebase;
                                        if (timebaseState != null) {
                                            long presentationTimeUs = bufferInfo.presentationTimeUs;
                                            int mode = timebaseState.mode;
                                            Backoff clock = (Backoff) timebaseState.clock;
                                            // While mode is 0, the first buffer sets it to 2 if
                                            // its timestamp lies nearer to elapsed realtime, or to
                                            // 1 if nearer to Backoff.currentMicros(). The choice
                                            // then holds for later buffers.
                                            if (mode == 0) {
                                                long currentMicros1 = Backoff.currentMicros();
                                                if (Math.abs(presentationTimeUs
                                                        - TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()))
                                                        < Math.abs(presentationTimeUs - currentMicros1)) {
                                                    timebaseState.mode = 2;
                                                } else {
                                                    timebaseState.mode = 1;
                                                }
                                                MutexKt.isLoggable(3, "VideoTimebaseConverter");
                                            }
                                            // The mapped ordinal, not the raw mode, picks the
                                            // conversion: ordinal 0 keeps the time, ordinal 1
                                            // subtracts a measured offset, and anything else is an
                                            // assertion failure.
                                            switch (EnumCodec.ordinalOf(timebaseState.mode)) {
                                                case 0: {
                                                    break;
                                                }
                                                case 1: {
                                                    // An offsetUs of -1 marks the offset as not yet
                                                    // measured, so it is measured once and reused for
                                                    // every later buffer.
                                                    if (timebaseState.offsetUs == -1L) {
                                                        // Take the sample with the smallest read gap between the two clocks.
                                                        long bestGap = Long.MAX_VALUE;
                                                        long bestOffset = 0L;
                                                        // Each attempt brackets one realtime read between
                                                        // two Backoff reads and estimates the offset against
                                                        // their midpoint. (a + b) >> 1 halves the sum
                                                        // because + binds tighter than >>. Example: reads of
                                                        // 1000, 5000 and 1004 give gap 4 and offset 5000 -
                                                        // 1002 = 3998.
                                                        for (int attempt = 0; attempt < 3; attempt++) {
                                                            long currentMicros2 = Backoff.currentMicros();
                                                            long realtimeMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
                                                            long currentMicros3 = Backoff.currentMicros();
                                                            long gap = currentMicros3 - currentMicros2;
                                                            if (attempt == 0 || gap < bestGap) {
                                                                bestOffset = realtimeMicros - (currentMicros2 + currentMicros3 >> 1);
                                                                bestGap = gap;
                                                            }
                                                        }
                                                        // Negative estimates clamp to zero, so the
                                                        // conversion never moves a timestamp later.
                                                        timebaseState.offsetUs = Math.max(0L, bestOffset);
                                                        MutexKt.isLoggable(3, "VideoTimebaseConverter");
                                                    }
                                                    presentationTimeUs -= timebaseState.offsetUs;
                                                    break;
                                                }
                                                default: {
                                                    throw new AssertionError("Unknown timebase: "
                                                            .concat(HashUtil.describe(timebaseState.mode)));
                                                }
                                            }
                                            // The converted time is written back into the codec's
                                            // BufferInfo, so every later check in this run sees
                                            // it.
                                            bufferInfo.presentationTimeUs = presentationTimeUs;
                                        }
                                        long presentationTimeUs3 = bufferInfo.presentationTimeUs;
                                        // Timestamps must strictly increase. A repeated or earlier
                                        // one is skipped and released without updating lastPts.
                                        if (presentationTimeUs3 <= outputCallback.lastPts) {
                                            MutexKt.isLoggable(3, outputCallback.session.tag);
                                        } else {
                                            outputCallback.lastPts = presentationTimeUs3;
                                            // session.range bounds the times that are kept.
                                            // Buffers outside it go to the else branch further
                                            // down.
                                            if (outputCallback.session.range.contains(Long.valueOf(presentationTimeUs3))) {
                                                CodecSession codecSession5 = outputCallback.session;
                                                long currentPts = bufferInfo.presentationTimeUs;
                                                // Pause ranges that ended before this buffer are
                                                // popped in order, and each adds its length to
                                                // session.offsetUs. Example: a pending [100, 300]
                                                // with a buffer at 500 is removed and raises the
                                                // offset by 200.
                                                while (true) {
                                                    ArrayDeque pending = codecSession5.pending;
                                                    if (pending.isEmpty()) {
                                                        break;
                                                    }
                                                    Range range = (Range) pending.getFirst();
                                                    if (currentPts <= (Long) range.getUpper()) {
                                                        break;
                                                    }
                                                    pending.removeFirst();
                                                    long offsetUs = codecSession5.offsetUs;
                                                    TimeUtil.formatMicros(codecSession5.offsetUs = (Long) range.getUpper()
                                                            - (Long) range.getLower() + offsetUs);
                                                    MutexKt.isLoggable(3, codecSession5.tag);
                                                }
                                                CodecSession codecSession6 = outputCallback.session;
                                                long pausedPts = bufferInfo.presentationTimeUs;
                                                boolean paused = false;
                                                // The buffer counts as paused if it falls inside a
                                                // pending range. The scan stops at the first range
                                                // starting after it, which relies on the ranges
                                                // being queued in ascending order.
                                                for (Object item : codecSession6.pending) {
                                                    Range range1 = (Range) item;
                                                    if (range1.contains(Long.valueOf(pausedPts))) {
                                                        paused = true;
                                                        break;
                                                    }
                                                    if (pausedPts < (Long) range1.getLower()) {
                                                        break;
                                                    }
                                                }
                                                boolean dropping = outputCallback.dropping;
                                                // Entering a pause: later buffers are dropped, and
                                                // the callback is told through HandlerRunnable with
                                                // 1.
                                                if (!dropping && paused) {
                                                    MutexKt.isLoggable(3, outputCallback.session.tag);
                                                    outputCallback.dropping = true;
                                                    Executor emitExecutor;
                                                    CodecCallback listener;
                                                    synchronized (outputCallback.session.lock) {
                                                        CodecSession codecSession = outputCallback.session;
                                                        emitExecutor = codecSession.emitExecutor;
                                                        listener = codecSession.callback;
                                                    }
                                                    emitExecutor.execute(new HandlerRunnable(listener, 1));
                                                    CodecSession codecSession7 = outputCallback.session;
                                                    // The renderer is deactivated and the codec told to
                                                    // drop input frames only when state is 3 and
                                                    // FeatureFlags holds no SoftwareCodecFeature for a
                                                    // non-video session, or no TunnelCodecFeature for a
                                                    // video one.
                                                    if (codecSession7.state == 3
                                                            && (codecSession7.isVideoEncoder || FeatureFlags.registry.get(SoftwareCodecFeature.class) == null)
                                                            && (!outputCallback.session.isVideoEncoder || FeatureFlags.registry.get(TunnelCodecFeature.class) == null)) {
                                                        FrameRenderer frameRenderer = outputCallback.session.renderer;
                                                        if (frameRenderer instanceof FrameRendererImpl) {
                                                            ((FrameRendererImpl) frameRenderer).setActive(false);
                                                        }
                                                        CodecSession codecSession8 = outputCallback.session;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("drop-input-frames", 1);
                                                        codecSession8.codec.setParameters(bundle);
                                                    }
                                                    // The paused buffer's time becomes seekTarget. A
                                                    // seek in progress is ended by cancelling its future
                                                    // and flushing the session.
                                                    outputCallback.session.seekTarget = bufferInfo.presentationTimeUs;
                                                    CodecSession codecSession10 = outputCallback.session;
                                                    if (codecSession10.seeking) {
                                                        Future future = codecSession10.future;
                                                        if (future != null) {
                                                            future.cancel(true);
                                                        }
                                                        outputCallback.session.flush();
                                                        outputCallback.session.seeking = false;
                                                    }
                                                } else if (dropping && !paused) {
                                                    MutexKt.isLoggable(3, outputCallback.session.tag);
                                                    outputCallback.dropping = false;
                                                    if (outputCallback.session.isVideoEncoder && (bufferInfo.flags & 1) == 0) {
                                                        outputCallback.keyFramePending = true;
                                                    }
                                                }
                                                // While dropping, buffers are only logged and
                                                // released.
                                                if (outputCallback.dropping) {
                                                    MutexKt.isLoggable(3, outputCallback.session.tag);
                                                } else {
                                                    CodecSession codecSession12 = outputCallback.session;
                                                    long offsetUs1 = codecSession12.offsetUs;
                                                    // Times are shifted back by the accumulated pause
                                                    // length and must exceed the last emitted time.
                                                    // Example: offset 200 and a buffer at 900 give 700,
                                                    // which is emitted only if lastOutPts is below 700.
                                                    if ((offsetUs1 > 0L ? bufferInfo.presentationTimeUs - offsetUs1
                                                            : bufferInfo.presentationTimeUs) > outputCallback.lastOutPts) {
                                                        boolean started = outputCallback.started;
                                                        // A video encoder's first emitted frame must be a
                                                        // key frame.
                                                        if (!started && !outputCallback.keyFramePending && codecSession12.isVideoEncoder) {
                                                            outputCallback.keyFramePending = true;
                                                        }
                                                        if (outputCallback.keyFramePending) {
                                                            // A non-key buffer while a key frame is pending asks
                                                            // the session for one and is released instead of
                                                            // emitted.
                                                            if ((bufferInfo.flags & 1) == 0) {
                                                                MutexKt.isLoggable(3, codecSession12.tag);
                                                                outputCallback.session.requestKeyFrame();
                                                                break frame;
                                                            }
                                                            outputCallback.keyFramePending = false;
                                                        }
                                                        if (!started) {
                                                            outputCallback.started = true;
                                                            String tag2 = codecSession12.tag;
                                                            SystemClock.uptimeMillis();
                                                            SystemClock.elapsedRealtime();
                                                            MutexKt.isLoggable(3, tag2);
                                                        }
                                                        long offsetUs2 = outputCallback.session.offsetUs;
                                                        long adjustedPts = offsetUs2 > 0L ? bufferInfo.presentationTimeUs - offsetUs2
                                                                : bufferInfo.presentationTimeUs;
                                                        MediaCodec.BufferInfo bufferInfo2;
                                                        // When the time is shifted, a fresh BufferInfo
                                                        // carries the new time. The codec's own info keeps
                                                        // the unshifted time, which the end-of-stream check
                                                        // below compares with the range.
                                                        if (bufferInfo.presentationTimeUs == adjustedPts) {
                                                            bufferInfo2 = bufferInfo;
                                                        } else {
                                                            AgeRanges.require(null, adjustedPts > outputCallback.lastOutPts);
                                                            bufferInfo2 = new MediaCodec.BufferInfo();
                                                            bufferInfo2.set(bufferInfo.offset, bufferInfo.size, adjustedPts, bufferInfo.flags);
                                                        }
                                                        // lastOutPts is updated before dispatch, so a
                                                        // failing dispatch still advances it.
                                                        outputCallback.lastOutPts = bufferInfo2.presentationTimeUs;
                                                        try {
                                                            // The buffer now belongs to the dispatched frame.
                                                            outputCallback.dispatch(new EncodedFrame(mediaCodec, bufferIndex, bufferInfo2), callback, executor);
                                                            break output;
                                                        } catch (MediaCodec.CodecException ex) {
                                                            outputCallback.session.reportError(1, ex.getMessage(), ex);
                                                            // This plain break, like the one after the release
                                                            // below, leaves the whole state switch. After a
                                                            // reported error, neither the buffer release nor the
                                                            // end-of-stream check runs.
                                                            break;
                                                        }
                                                    }
                                                    MutexKt.isLoggable(3, codecSession12.tag);
                                                    // A dropped key frame makes the next emitted frame
                                                    // wait for another key frame.
                                                    if (outputCallback.session.isVideoEncoder && (bufferInfo.flags & 1) != 0) {
                                                        outputCallback.keyFramePending = true;
                                                    }
                                                }
                                            } else {
                                                // Outside the kept range: if a seek is running and
                                                // this buffer has reached the range's upper end, the
                                                // seek ends with this time as seekTarget.
                                                MutexKt.isLoggable(3, outputCallback.session.tag);
                                                CodecSession codecSession4 = outputCallback.session;
                                                if (codecSession4.seeking && bufferInfo.presentationTimeUs >= (Long) codecSession4.range.getUpper()) {
                                                    Future future1 = outputCallback.session.future;
                                                    if (future1 != null) {
                                                        future1.cancel(true);
                                                    }
                                                    outputCallback.session.seekTarget = bufferInfo.presentationTimeUs;
                                                    outputCallback.session.flush();
                                                    outputCallback.session.seeking = false;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every buffer not handed on is returned to the codec without
                                // rendering, except index -9999, which is not released.
                                if (bufferIndex != -9999) {
                                    try {
                                        outputCallback.session.codec.releaseOutputBuffer(bufferIndex, false);
                                    } catch (MediaCodec.CodecException ex) {
                                        outputCallback.session.reportError(1, ex.getMessage(), ex);
                                        break;
                                    }
                                }
                            }
                            // End of stream is taken once. It comes from the end-of-stream flag
                            // (4) or, while session.eosPending is set, from a time past the
                            // range's upper end. Example: upper 1000 and a buffer at 1200 ends it.
                            // The finishing task reuses the same callback and executor.
                            if (!outputCallback.eos) {
                                if ((bufferInfo.flags & 4) == 0) {
                                    CodecSession codecSession13 = outputCallback.session;
                                    if (!codecSession13.eosPending || bufferInfo.presentationTimeUs <= (Long) codecSession13.range.getUpper()) {
                                        break;
                                    }
                                }
                                outputCallback.eos = true;
                                outputCallback.session.postTask(new TaskRunnable(outputCallback, executor, callback, 13));
                            }
                            break;
                        }
                        // States whose ordinal is outside 0 to 8 throw.
                        default:
                            throw new IllegalStateException("Unknown state: "
                                    .concat(StringUtils2.stateName(outputCallback.session.state)));
                    }
                }
                return;
            }
            default: {
                EncodedPayload encodedPayload = (EncodedPayload) this.data;
                int attempt = this.bufferIndex;
                Runnable runnable = (Runnable) this.extra;
                UploadWorker uploadWorker1 = (UploadWorker) this.target;
                // The provider is used as a TaskQueue, and the resource callback is queued first
                // on every attempt.
                TaskProvider uploadWorker = uploadWorker1.provider;
                try {
                    UploadStore resource = uploadWorker1.resource;
                    MultiCallback multiCallback = new MultiCallback(20, resource);
                    ((TaskQueue) uploadWorker).enqueue(multiCallback);
                    // With no active network, or one that is not connected, the payload is queued
                    // as a DelayedUpload with the same attempt number instead of uploading now.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploadWorker1.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        DelayedUpload delayedUpload = new DelayedUpload(uploadWorker1, encodedPayload, attempt);
                        ((TaskQueue) uploadWorker).enqueue(delayedUpload);
                        return;
                    }

                    uploadWorker1.upload(encodedPayload, attempt);
                    return;
                } catch (SynchronizationException ex) {
                    // A SynchronizationException schedules a retry with the attempt count raised
                    // by one.
                    uploadWorker1.retryScheduler.schedule(encodedPayload, attempt + 1, false);
                } finally {
                    // Runs completion on every path, including the early returns and exceptions
                    // not caught here.
                    runnable.run();
                }

                return;
            }
        }
    }
}
