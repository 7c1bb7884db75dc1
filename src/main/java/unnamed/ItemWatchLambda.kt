package unnamed

// Reports a press when the first pointer goes down and its end once that pointer is no longer pressed
suspend fun watchItems(scope: EventScope, pressTracker: PressTracker) {
    val down = CoroutineDispatchHelper.awaitFirst(scope)
    val downTime = down.time
    pressTracker.onPressStart()
    do {
        val event = scope.awaitEvent(MainDispatchers.Main)
    } while (event.changes.any { change -> ResultUtils.areEqual(change.id, down.id) && change.pressed })
    pressTracker.onPressEnd()
}
