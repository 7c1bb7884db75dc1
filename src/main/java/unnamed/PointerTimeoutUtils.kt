/*
 * Helpers for following a single pointer through Compose pointer events; the parameter named
 * maxFrameTimeNanos is used as a pointer id throughout. awaitSlopChange waits on the Main pass
 * until the tracked pointer moves or lifts. consumeEachChange calls it repeatedly and passes each
 * movement to a callback until the pointer lifts or is lost. awaitPointerEventTimeout waits for
 * the view configuration's long-press timeout and returns a change only if that timeout fires.
 * isPointerUp is the shared entry check, and the three FilterType constants give the event passes
 * fixed codes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

object PointerTimeoutUtils {
    @JvmField
    val InitialPass: FilterType = FilterType(1)

    @JvmField
    val MainPass: FilterType = FilterType(2)

    @JvmField
    val FinalPass: FilterType = FilterType(0)

    @JvmField
    val touchSlop: Float = 0.125f / 18

    // Follows the pointer until it moves or lifts; when it lifts, another pressed pointer is followed instead
    @JvmStatic
    suspend fun awaitSlopChange(
        maxFrameTimeNanos: Long,
        scope: PointerEventHandler,
    ): Any? {
        // If the pointer is already up or missing from the current event, there is nothing to
        // follow.
        if (isPointerUp(scope.node.currentEvent, maxFrameTimeNanos)) {
            return null
        }

        // The id is held in a LongRef so the search lambda sees the updated id after switching
        // pointers.
        val pointer = LongRef()
        pointer.element = maxFrameTimeNanos
        var change: PointerInputChange?
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
            change =
                event.changes.firstOrNull {
                    PointerIds.sameId((it as PointerInputChange).id, pointer.element)
                } as PointerInputChange?
            if (change == null) {
                break
            }

            if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                val pressed =
                    event.changes.firstOrNull { (it as PointerInputChange).pressed } as PointerInputChange?
                        ?: break
                pointer.element = pressed.id
            } else if (!Offset.isEqual(PointerChanges.positionChange(change, true), Offset.Zero)) {
                break
            }
        }

        // A consumed change yields null, just like a lost pointer.
        return if (change != null && !change.isConsumed()) change else null
    }

    @JvmStatic
    suspend fun awaitPointerEventTimeout(
        maxFrameTimeNanos: Long,
        scope: PointerEventHandler,
    ): Any? {
        if (isPointerUp(scope.node.currentEvent, maxFrameTimeNanos)) {
            return null
        }

        val change =
            scope.node.currentEvent.changes.firstOrNull {
                PointerIds.sameId((it as PointerInputChange).id, maxFrameTimeNanos)
            } as PointerInputChange?
                ?: return null
        val longPressChange = ObjectRef(0)
        val currentChange = ObjectRef(0)
        currentChange.element = change
        val timeout = scope.getViewConfiguration().longPressTimeoutMillis()

        return try {
            // If LongPressWatcher completes before the timeout, the result is null.
            scope.withTimeout(timeout, LongPressWatcher(currentChange, longPressChange, null))
            null
        } catch (e: PointerEventTimeoutCancellationException) {
            // On timeout, the latest change recorded by the watcher is returned, or the starting
            // change if none was recorded.
            longPressChange.element as PointerInputChange? ?: change
        }
    }

    @JvmStatic
    suspend fun consumeEachChange(
        scope: PointerEventHandler,
        maxFrameTimeNanos: Long,
        onPointerInputChange: Function1<PointerInputChange, Unit>,
    ): Boolean {
        var change = awaitSlopChange(maxFrameTimeNanos, scope) as PointerInputChange?
        while (true) {
            if (change == null) {
                return false
            }
            // Returns true on lift; a null change, meaning lost or consumed, ends with false.
            if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                return true
            }
            onPointerInputChange.invoke(change)
            // Later waits track change.id, which can differ from the starting id after
            // awaitSlopChange switches pointers.
            change = awaitSlopChange(change.id, scope) as PointerInputChange?
        }
    }

    @JvmStatic
    fun isPointerUp(
        event: PointerEvent,
        pointerId: Long,
    ): Boolean {
        val change =
            event.changes.firstOrNull {
                PointerIds.sameId((it as PointerInputChange).id, pointerId)
            } as PointerInputChange?
        return !(change != null && change.pressed)
    }
}
