/*
 * Waits delayMillis, then passes argument to callback; cancellation skips it.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedCall(call: DelayedCall) {
    delay(call.delayMillis)
    call.callback(call.argument)
}
