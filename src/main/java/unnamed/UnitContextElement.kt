/*
 * Context element with a fixed scale of 1.0; fold applies the operation exactly once, to itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UnitContextElement : ElementWithScale {
    override val scale: Float = 1.0f
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}
