/*
 * Awaits a state on the main dispatcher and, if it is non-null, hands its value to the callback in
 * CallbackArgs.
 */
package unnamed

class MainThreadCallbackCollector(private val callback: (CallbackArgs) -> Unit) {

    suspend fun collect(scope: CoroutineScope2) {
        CoroutineDispatchHelper.awaitOn(
            scope,
            MainDispatchers.Main
        )?.let { state ->
            callback(CallbackArgs(state.value))
        }
    }
}
