/*
 * Sends list change events to the registered observers. Each method casts every entry to
 * ObserverCallback, so registering any other type throws ClassCastException during dispatch.
 */
package unnamed;

import android.database.Observable;

public final class ObserverNotifier extends Observable {

    public final void notifyItemRangeInserted(int i, int i2) {
        // Going from last to first means the most recently registered observer hears first. An
        // observer that unregisters itself during its call does not shift the ones still to be
        // notified.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) this.mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }

    public final void notifyItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) this.mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void notifyChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) this.mObservers.get(size)).onChanged();
        }
    }

    public final void notifyItemRangeChanged(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) this.mObservers.get(size)).onItemRangeChanged(i, i2);
        }
    }

    /**
     * The payload goes unchanged to every observer; the notifier never inspects it.
     */
    public final void notifyItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) this.mObservers.get(size)).onItemRangeChangedWithPayload(i, i2, obj);
        }
    }

    public final boolean hasObservers() {
        // True once any observer is registered, so callers can skip building events that nobody
        // will receive.
        return !this.mObservers.isEmpty();
    }

    public ObserverNotifier() {
        super();
    }
}
