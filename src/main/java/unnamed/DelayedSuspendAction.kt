/*
 * Suspends for the given milliseconds through the holder's delayer.
 */
package unnamed

suspend fun DelayedSuspendAction(delayHolder: DelayHolder, delayInMillis: Long) {
    delayHolder.delayer.delay(delayInMillis)
}
