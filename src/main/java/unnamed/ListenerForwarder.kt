/*
 * Passes an event on according to forwardingStrategy. With 0 it goes to a single Listener target,
 * with 1 it goes as a ResultStatus to a PaymentsWalletOptions target, and with any other value it
 * goes to the listeners stored in PendingListeners under the target string.
 */
package unnamed

import java.util.ArrayList

class ListenerForwarder constructor(
    val forwardingStrategy: Int = 0,
    var target: Any? = null,
) : Listener {

    override fun dispatch(event: Any?) {
        when (this.forwardingStrategy) {
            0 -> {
                // A null target throws NullPointerException with a message rather than dropping
                // the event.
                val listener = this.target as Listener? ?: throw NullPointerException("Listener is not set.")
                listener.dispatch(event)
            }

            // A missing status is reported as code -3
            1 -> (this.target as PaymentsWalletOptions).onStatus(event as ResultStatus? ?: ResultStatus(-3))

            else -> {
                val status = event as ResultStatus?
                val listeners = synchronized(PendingListeners.LOCK) {
                    val pending = PendingListeners.listenersByKey
                    // Lookup and removal happen together under the lock, so each pending list is
                    // taken only once. With no list for the key, the method returns without
                    // dispatching.
                    val list = pending.get(this.target as String) as ArrayList<*>? ?: return
                    pending.remove(this.target as String)
                    list
                }
                // Dispatch runs on the removed list after the lock is released.
                var i = 0
                while (i < listeners.size) {
                    (listeners.get(i) as Listener).dispatch(status)
                    i++
                }
            }
        }
    }
}
