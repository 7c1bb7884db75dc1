/*
 * Ties a SuspendedInvoke built from the view model, host, input and options to the owner's RESUMED
 * state through repeatOnLifecycle.
 */
package unnamed

class LifecycleFlowCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ScreenViewModel,
    private val onEvent: ActivityHost,
    private val input: Any?,
    private val state: RequestOptions
) {

    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED,
            SuspendedInvoke(viewModel, onEvent, input, state, null)
        )
    }
}
