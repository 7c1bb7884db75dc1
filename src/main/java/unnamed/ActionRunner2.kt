/*
 * Runs the state's block against a ContextRunner bound to the caller's coroutine context, then
 * calls onFinish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ActionRunner2(
    private val state: TimerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val runner = ContextRunner(state.target, scope.coroutineContext)
        state.block(runner)
        state.onFinish()
    }
}
