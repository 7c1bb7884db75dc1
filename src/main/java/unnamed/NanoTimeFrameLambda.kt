/*
 * Waits 16 ms, then passes the current System.nanoTime() to onFrame.
 */
package unnamed

import kotlinx.coroutines.delay

class NanoTimeFrameLambda<R>(
    private val onFrame: (Long) -> R
) {
    suspend fun invoke(): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}
