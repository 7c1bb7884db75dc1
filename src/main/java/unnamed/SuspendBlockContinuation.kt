/*
 * Runs a suspend block with a receiver as a two-step state machine. The first resume calls the
 * block, passing this object as its continuation, the second returns the result it is resumed
 * with, and any later resume throws.
 */
package unnamed

internal class SuspendBlockContinuation(completion: ResumeCallback, val receiver: Any?, val block: Function2<*, *, *>) :
    ContinuationBase(completion) {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (this.label) {
            0 -> {
                this.label = 1
                ResultUtils.throwOnFailure(result)
                return (block as Function2<Any?, Any?, Any?>).invoke(receiver, this)
            }
            1 -> {
                this.label = 2
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
