/*
 * Pairs a task result with a listener and delivers the result once both are present. The sparse
 * array, the main-looper handler and the counter are static and shared by every instance.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelayedRemover implements ResultCallback, Runnable
{
    public static final SparseArray PENDING;
    public static final DelayedHandler HANDLER;
    public static final AtomicInteger NEXT_ID;
    public Task result;
    public int key;
    public DelayedListener listener;
    
    @Override
    public final void run() {
        // When this runs as a posted callback, it only drops this entry from PENDING by key and
        // delivers nothing.
        DelayedRemover.PENDING.delete(this.key);
    }
    
    @Override
    public final void setResult(final Task result) {
        this.result = result;
        this.dispatchIfReady();
    }
    
    public final void dispatchIfReady() {
        // Returns until both the result and the listener are set. So setResult without a listener
        // only stores the result.
        if (this.result == null || this.listener == null) {
            return;
        }
        DelayedRemover.PENDING.delete(this.key);
        // Cancels any posted run of this object, so the entry is not removed a second time later.
        DelayedRemover.HANDLER.removeCallbacks(this);
        final DelayedListener listener = this.listener;
        if (listener != null) {
            listener.deliver(this.result);
        }
    }
    
    static {
        PENDING = new SparseArray(2);
        HANDLER = new DelayedHandler(Looper.getMainLooper(), 5, false);
        NEXT_ID = new AtomicInteger();
    }
}
