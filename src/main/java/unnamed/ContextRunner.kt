/*
 * Runs target.start in the given context with the immediate UI dispatcher added.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextRunner(
    val target: RunnerTarget,
    context: CoroutineContext,
) {
    /**
     * The dispatcher is added on the right, so it replaces any dispatcher already in context.
     */
    val context = context + (MainDispatcherHolder.dispatcher as UiDispatcher).immediate

    suspend fun dispatch(o: Any?) {
        runInContext(context) {
            target.start(o)
        }
    }
}
