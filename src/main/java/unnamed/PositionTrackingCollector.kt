/*
 * Checks once per frame, while the coroutine is active, whether the host's layout has moved on
 * screen, and calls updateInputView only after it has.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.positionTrackingCollector(host: InputView) {
    while (isActive) {
        val context = currentCoroutineContext()
        FrameContextChecks.check(context[FrameContextElement.Key])
        // Suspends until the next frame, which paces the loop to one check per frame.
        frameClockOf(context).withFrame { }

        // Compare the last known position on screen with the current one
        val lastX = host.location[0]
        val lastY = host.location[1]

        // This writes into host.location in place, so the old coordinates must be copied out
        // first.
        host.inputViewLayout.getLocationOnScreen(host.location)
        if (host.location[0] == lastX && host.location[1] == lastY) continue

        host.updateInputView()
    }
}
