/*
 * A suspend function object that ignores its coroutine scope and calls execute on the wrapped
 * element.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ValueCollectorBlock constructor(
    val element: Target,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.element.execute()
    }
}
