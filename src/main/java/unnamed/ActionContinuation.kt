package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend block a view model launches with the value a screen handed it: the value goes to
 * the receiver's event stream ([kind] names the caller's site).
 */
class ActionContinuation(
    private val value: Any?,
    private val receiver: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val target = receiver) {
            is BaseHandler -> target.sendEvent(value)
            is BaseViewModel2 -> target.postInfo(value)
        }
    }
}
