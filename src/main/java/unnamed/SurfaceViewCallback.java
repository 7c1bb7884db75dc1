/*
 * Tracks a SurfaceView's lifecycle to hand its Surface to a pending ViewSurfaceRequest. The
 * surface is handed over only when nothing has been provided yet, a request is present, and the
 * recorded request size matches the size reported by surfaceChanged. When the surface is
 * destroyed, the request is either told no surface is coming or has its deferred surface closed.
 * The request is then kept as pending and all other state is reset. On the next surfaceCreated,
 * that pending request is declined and its cancellation completer is completed.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Objects;

public final class SurfaceViewCallback implements SurfaceHolder.Callback {
    public final SurfaceViewPreview surfaceView;
    /**
     * Set by surfaceDestroyed and cleared once surfaceCreated has dealt with the pending request.
     */
    public boolean surfaceReset;
    public FutureCompleter completer;
    public ViewSurfaceRequest currentRequest;
    /**
     * True once the current surface has been handed to a request, which blocks a second hand-over
     * until surfaceDestroyed resets it.
     */
    public boolean surfaceReady;
    public Size surfaceSize;
    /**
     * Request left over from a destroyed surface, kept until the next surfaceCreated cancels it.
     */
    public ViewSurfaceRequest pendingRequest;
    public Size providedSize;

    public SurfaceViewCallback(SurfaceViewPreview surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceReady = false;
        this.surfaceReset = false;
    }

    public final boolean tryProvideSurface() {
        SurfaceViewPreview surfaceView = this.surfaceView;
        Surface surface = surfaceView.view.getHolder().getSurface();
        // Objects.equals treats two null sizes as equal, so a missing size on both sides does not
        // block the hand-over by itself.
        if (!this.surfaceReady && this.currentRequest != null && Objects.equals(this.surfaceSize, this.providedSize)) {
            MutexKt.isLoggable(3, "SurfaceViewImpl");
            FutureCompleter completer = this.completer;
            ViewSurfaceRequest request = this.currentRequest;
            Objects.requireNonNull(request);
            // The result callback runs on the view context's main executor and carries the current
            // completer.
            request.provideSurface(surface, Coroutines.getMainExecutor(surfaceView.view.getContext()), new ResultCallback2(3, completer));
            this.surfaceReady = true;
            surfaceView.surfaceProvided = true;
            surfaceView.onSurfaceProvided();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        MutexKt.isLoggable(3, "SurfaceViewImpl");
        // Records the new size before retrying, so a size set earlier on surfaceSize can now
        // match.
        this.providedSize = new Size(w, h);
        this.tryProvideSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MutexKt.isLoggable(3, "SurfaceViewImpl");
        // Acts only after a destroy that left a request behind, so a first creation changes
        // nothing.
        if (this.surfaceReset && this.pendingRequest != null) {
            this.pendingRequest.willNotProvideSurface();
            this.pendingRequest.cancellationCompleter.complete(null);
            this.pendingRequest = null;
            this.surfaceReset = false;
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MutexKt.isLoggable(3, "SurfaceViewImpl");
        // If the surface was already provided, its deferred surface is closed. Otherwise the
        // request is told no surface will be provided.
        if (this.surfaceReady) {
            if (this.currentRequest != null) {
                Objects.toString(this.currentRequest);
                MutexKt.isLoggable(3, "SurfaceViewImpl");
                this.currentRequest.deferredSurface.close();
            }
        } else {
            if (this.currentRequest != null) {
                Objects.toString(this.currentRequest);
                MutexKt.isLoggable(3, "SurfaceViewImpl");
                this.currentRequest.willNotProvideSurface();
            }

        }

        this.surfaceReset = true;
        if (this.currentRequest != null) {
            // Saved so the next surfaceCreated can complete its cancellation.
            this.pendingRequest = this.currentRequest;
        }

        this.surfaceReady = false;
        this.currentRequest = null;
        this.completer = null;
        this.providedSize = null;
        // Clearing both sizes means tryProvideSurface waits for fresh values before providing
        // again.
        this.surfaceSize = null;
    }
}
