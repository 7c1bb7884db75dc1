/*
 * Runs an action on an object held through a weak reference, so a queued task does not keep that
 * object alive. Kind 0 calls update on an UpdatableView, kind 1 clears firstPending on a
 * PendingFlags, and any other kind clears secondPending. If the object has been collected, run
 * does nothing.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {
    public final int kind;
    public final WeakReference target;

    /**
     * Both branches store the same weak reference, so the kind argument only decides which flag
     * run clears later.
     */
    public WeakRunnable(PendingFlags flags, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.target = new WeakReference(flags);
                return;
            default:
                this.target = new WeakReference(flags);
                return;
        }
    }

    /**
     * This constructor sets kind 0, pairing the view with the update call.
     */
    public WeakRunnable(UpdatableView view) {
        this.kind = 0;
        this.target = new WeakReference(view);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Reference target = this.target;
                // A null referent means the target was garbage collected, and the step is skipped.
                if (target.get() != null) {
                    ((UpdatableView) target.get()).update();
                }
                return;
            }
            case 1: {
                Reference target = this.target;
                if (target.get() != null) {
                    ((PendingFlags) target.get()).firstPending = false;
                }
                return;
            }
            default: {
                Reference target = this.target;
                if (target.get() != null) {
                    ((PendingFlags) target.get()).secondPending = false;
                }
                return;
            }
        }
    }
}
