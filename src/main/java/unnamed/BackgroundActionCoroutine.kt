package unnamed

/**
 * Runs action on the background dispatcher and suspends until it finishes.
 */
suspend fun BackgroundActionCoroutine(action: suspend () -> Unit) {
    runWithDispatcher(AppDispatchers.background) { action() }
}
