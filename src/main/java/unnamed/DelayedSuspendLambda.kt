package unnamed

/**
 * Hands [flowSource] and the wrapped value of [timing] to [store].
 */
suspend fun delayedSuspend(
    store: TriFunction,
    flowSource: DelayedDensity,
    timing: ResultWrapper,
) {
    // Passes the unwrapped value, freshly wrapped, never the original wrapper.
    store(flowSource, WrappedValue(timing.value))
}
