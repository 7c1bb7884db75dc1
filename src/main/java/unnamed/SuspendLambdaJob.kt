package unnamed

// The first handler runs only when no item of the event has been handled yet.
suspend fun runSuspendLambdaJob(scope: TrackerState, context: EventContext, flowState: FlowState, value: EventScope) {
    val result = EventHelpers.awaitNextEvent(value)
    // The down handler needs a down event, one of the 0x21 flag bits set, and no item already
    // handled; a down event failing this is dropped.
    if (EventHelpers.isDownEvent(result) && result.flags and 0x21 != 0 && result.items.none { (it as ResultWrapper).isHandled() }) {
        EventHelpers.handleDown(value, scope, context, result)
    } else if (!EventHelpers.isDownEvent(result)) {
        EventHelpers.handleUp(value, flowState, result)
    }
}
