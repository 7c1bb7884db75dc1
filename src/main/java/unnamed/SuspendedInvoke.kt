package unnamed

/**
 * Runs the source's suspending call for the given collector, value and options.
 */
suspend fun <D> suspendedInvoke(
    flow: FlowSource<D>,
    collector: ActivityHost<D>,
    value: Any?,
    gate: RequestOptions,
) {
    // Passes the call straight through to the source and adds no logic of its own.
    flow.process(collector, value, gate)
}
