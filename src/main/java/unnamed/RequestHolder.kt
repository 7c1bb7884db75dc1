package unnamed

/**
 * Wraps a DateFilterItem as a RequestState.
 */
internal class RequestHolder(val request: DateFilterItem) : RequestState
