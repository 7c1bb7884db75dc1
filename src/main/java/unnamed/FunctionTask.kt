package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs [function], a task that takes its continuation, as a coroutine body. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun FunctionTask(function: Function1<*, *>, completion: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    suspendCoroutineUninterceptedOrReturn<Any?> { (function as (Continuation<Any?>) -> Any?).invoke(it) }
}
