/*
 * Runs callback concurrently on each queue element in the given scope, suspends until all finish,
 * and returns the results in queue order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AwaitAllLauncher(
    private val queue: Iterable<Any?>,
    private val callback: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        return queue.map { col ->
            scope.async { callback(col) }
        }.awaitAll()
    }
}
