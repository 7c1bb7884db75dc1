/*
 * Runs the given suspend block on the receiving scope and returns once it finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runSuspendBlock(block: suspend CoroutineScope.() -> Unit) = block()
