package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend block run for [receiver], picked by [kind]: 7 draws the matches screen again, 11 runs
 * the user's interests sync.
 */
class ReceiverSuspendLambda(val receiver: Any?, val completion: Continuation<Any?>?, val kind: Int) :
    (Continuation<Any?>) -> Any? {

    override fun invoke(continuation: Continuation<Any?>): Any? = when (kind) {
        7 -> (receiver as MatchesViewModel).render()
        11 -> {
            val worker = receiver as UserInterestsSyncWorker
            suspend { worker.doWork() }.startCoroutineUninterceptedOrReturn(continuation)
        }
        else -> Unit
    }
}
