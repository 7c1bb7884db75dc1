/*
 * CompletableFuture whose cancellation can also cancel an attached call when interruption is
 * requested.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {

    public CancellableFuture(CancellableCall cancellable) {
        super();
        this.cancellable = cancellable;
    }

    public final Cancellable cancellable;

    @Override
    public final boolean cancel(boolean interrupt) {
        if (interrupt) {
            cancellable.cancel();
        }
        return super.cancel(interrupt);
    }
}
