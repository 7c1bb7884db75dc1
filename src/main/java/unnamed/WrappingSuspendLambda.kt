package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launched block in its compiled shape (scope, continuation): runs a decompiled lambda object in
 * the launching coroutine with its continuation, and returns what it returns (a value or the
 * suspension marker).
 */
internal class WrappingSuspendLambda(
    private val block: (Continuation<Any?>) -> Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block(continuation as Continuation<Any?>)
}
