package unnamed

import android.os.Handler
import java.util.concurrent.atomic.AtomicReference

/** A timeout posted on [handler]; cancelling it takes its pending callback so it runs at most once. */
class HandlerTimeout(@JvmField val timeout: PendingCallback, @JvmField val handler: Handler)

/** Runs the callback it still holds, once. */
class PendingCallback(callback: Runnable?) : Runnable {
    @JvmField val pending = AtomicReference(callback)

    override fun run() {
        pending.getAndSet(null)?.run()
    }
}
