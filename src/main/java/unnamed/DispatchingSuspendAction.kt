/*
 * Runs one of three collection behaviours chosen by kind, reading payload as a different type in
 * each. Kind 0 combines an array of tasks into the collector. Kind 1 emits payload once. Any other
 * kind runs payload as a block on a child scope.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DispatchingSuspendAction<T>(
    val kind: Int,
    val payload: Any?,
) : Task2<T> {

    override suspend fun invoke(collector: Collector<T>) {
        when (kind) {
            0 -> {
                // Payload must be an array of tasks here, or the cast throws ClassCastException.
                val tasks = payload as Array<Task2<*>>
                val arrayFactory = IndexedLambda(18, tasks)
                val transform = CombineTransform(3, null)
                val block = CombineBlock(tasks, arrayFactory, transform, collector, null)

                // Runs the combining block for all tasks in its own scope, started in the caller's frame
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = CollectScope(continuation, continuation.context)
                    scope.startUndispatched(scope, block)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                collector.emit(payload as T)
            }
            else -> {
                val cs = ChildScope(scope = collector, parent = coroutineContext)

                // The finally block cancels the child scope even when the block throws or is
                // cancelled.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (payload as suspend ChildScope<T>.() -> Unit)(cs)
                } finally {
                    cs.cancel()
                }
            }
        }
    }
}
