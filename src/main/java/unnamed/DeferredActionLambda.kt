/*
 * Starts a DeferredAction in the given host's scope when the state allows it, and otherwise
 * returns without doing anything.
 */
package unnamed

suspend fun runDeferredAction(scope: CoroutineHost, deferredState : DeferredState) {

    if (!deferredState.shouldRun) return

    Coroutines.runInScope(DeferredAction(scope, deferredState,null))
}
