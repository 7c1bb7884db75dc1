/*
 * A coroutine context element whose scale is read from a float state starting at 1.0.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FloatStateElement : ElementWithScale {
    val state: FloatViewNode = MapViews.floatViewNodeOf(1.0f)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun getScale(): Float {
        return state.floatValue().toFloat()
    }
}
