/*
 * Runs block on receiver as a two-step state machine on top of PX. The first call to q runs the
 * block, and the second call hands back the result it receives. Any further call fails.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SuspendWrapper(
    completion: MX<Any?>?,
    context: CoroutineContext,
    val block: Any?.(MX<Any?>) -> Any?,
    val receiver: Any?
) : PX(completion, context) {
    // 0: not started yet, 1: block has run and may have suspended, 2: completed
    var label = 0

    override fun q(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                throwOnFailure(result)
                // Passes this wrapper as the block's MX argument, and returns whatever the block
                // returns.
                block(receiver, this)
            }
            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }
            else -> error("This coroutine had already completed")
        }
    }
}
