package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

/**
 * Waits [timeMillis], then fails the handler's pending awaiter with a timeout exception.
 */
fun PointerTimeoutCoroutine (timeMillis: Long, handler: PointerEventHandler): suspend LaunchScope.() -> Unit =
{
    delayMillis(timeMillis - 1)
    delayMillis(1)
    handler.pendingAwaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
}
