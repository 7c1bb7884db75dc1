package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SuspendGate : SuspendingAction {
    var signaled: Boolean = false
    var continuation: Continuation<Unit>? = null

    override suspend fun await() {
        if (signaled) {
            return
        }

        // A new waiter replaces the previous one, which is released once this one resumes
        val old = continuation
        // Only the newest waiter is stored, and an earlier waiter resumes only after this one is
        // resumed.
        suspendCoroutine<Unit> { cont ->
            continuation = cont
        }
        // Nothing here sets signaled, so await returns early only once other code has set it.
        old?.resume(Unit)
    }
}
