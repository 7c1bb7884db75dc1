package unnamed

/**
 * Calls block once with element and returns its result. Exceptions from block propagate to the
 * caller.
 */
private suspend fun <T, R> withBlockCoroutine(block: suspend (T) -> R, element: T): R {
	return block(element)
}
