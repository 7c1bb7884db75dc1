/*
 * Runs one pointer gesture from first down to release, telling apart a long press, a single tap
 * and a second tap. The first down is consumed, and press-state tasks are launched on
 * coroutineScope against ioState. The code then waits for an up, bounded by the long-press timeout
 * only when onStart is set. A timeout means a long press: onStart fires, and the rest of the press
 * is consumed. After an up, if onSuccess is set, a second down is awaited within the double-tap
 * window and handed to SecondTapTask, which shares the upOrCancel holder.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

class CollectCoroutine(
    private val coroutineScope: LaunchScope,
    private val retryStore: PressHandler,
    private val onStart: ((PointerPosition) -> Unit)?,
    private val onSuccess: ((PointerPosition) -> Unit)?,
    private val onFinish: ((PointerPosition) -> Unit)?,
    private val ioState: RecommendedReactsState
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerScope) {
        val down = pointerScope.awaitFirstDown()
        down.consume()
        this.coroutineScope.launch(block = ResetPressTask(this.ioState, null))
        // Identity check: the press-start task is skipped when retryStore is the NoPressHandler
        // object itself.
        if (this.retryStore !== NoPressHandler) {
            this.coroutineScope.launch(block = PressStartTask(this.retryStore, this.ioState, down, null))
        }

        // Without a long-press callback the wait is effectively unbounded
        val timeoutDuration = if (this.onStart != null) {
            pointerScope.timeouts().longPressMillis()
        } else {
            4611686018427387903L
        }

        // Holds the first up change. It is also passed into SecondTapTask. After a long press it
        // stays null.
        val upOrCancel = ValueHolder(null)
        try {
            upOrCancel.value = pointerScope.withTimeout(timeoutDuration, AwaitUpTask(null))
            val up = upOrCancel.value
            // A null result from AwaitUpTask launches CancelPressTask rather than
            // ReleasePressTask.
            if (up == null) {
                this.coroutineScope.launch(block = CancelPressTask(this.ioState, null))
            } else {
                (up as PointerChange).consume()
                this.coroutineScope.launch(block = ReleasePressTask(this.ioState, null))
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            this.onStart?.invoke(down.position)
            pointerScope.consumeUntilUp()
            this.coroutineScope.launch(block = LongPressReleaseTask(this.ioState, null))
        }

        // Null here means the first wait ended without an up change, through a cancel or a long
        // press, so no tap callback runs.
        val firstUp = upOrCancel.value as PointerChange? ?: return
        // With no onSuccess, a single up reports onFinish at once, without waiting out the
        // double-tap window.
        if (this.onSuccess == null) {
            this.onFinish?.invoke(firstUp.position)
            return
        }

        // Waits at most doubleTapMillis for a second down. On timeout withTimeoutOrNull gives null
        // instead of throwing.
        val secondDown = pointerScope.withTimeoutOrNull(
            pointerScope.timeouts().doubleTapMillis(),
            AwaitSecondDownTask(firstUp, null)
        ) as PointerChange?
        if (secondDown == null) {
            // No second down came in time, so the first press counts as a single tap at its up
            // position.
            this.onFinish?.invoke((upOrCancel.value as PointerChange).position)
            return
        }

        this.coroutineScope.launch(block = SecondPressResetTask(this.ioState, null))
        if (this.retryStore !== NoPressHandler) {
            this.coroutineScope.launch(block = SecondPressStartTask(this.retryStore, this.ioState, secondDown, null))
        }
        try {
            // The second press gets the same bound as the first, so it can also end as a long
            // press.
            pointerScope.withTimeout(
                timeoutDuration,
                SecondTapTask(this.coroutineScope, this.onSuccess, this.onFinish, upOrCancel, this.ioState, null)
            )
        } catch (e: PointerEventTimeoutCancellationException) {
            // When the second press times out, the first tap is reported through onFinish. The
            // second press is then reported through onStart at its down position.
            this.onFinish?.invoke((upOrCancel.value as PointerChange).position)
            this.onStart?.invoke(secondDown.position)
            pointerScope.consumeUntilUp()
            this.coroutineScope.launch(block = SecondLongPressReleaseTask(this.ioState, null))
        }
    }

}
