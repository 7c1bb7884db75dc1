/*
 * Returns a new suspend lambda that only invokes the given block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun runBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
