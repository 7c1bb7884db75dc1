/*
 * Suspends for the given time through the host's delayer.
 */
package unnamed

suspend fun DelayerHost.delayContinuation(time: Long) {
    delayer.delay(time)
}
