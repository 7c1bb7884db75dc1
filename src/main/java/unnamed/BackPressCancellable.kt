package unnamed

class BackPressCancellable(
    val dispatcher: OnBackDispatcher,
    val lifecycle: ObservableHost,
    val onBackPressedCallback: BackPressRegistry
) : LifecycleEventListener, CancelHandle {
    /**
     * Set on each start; a stop cancels it but leaves the reference.
     */
    var cancellable: BackCallbackHandle? = null

    init {
        // Observe the lifecycle.
        lifecycle.addObserver(this)
    }

    override fun cancel() {
        // Detaches from both the lifecycle and the callback before cancelling the registration.
        lifecycle.removeObserver(this)
        onBackPressedCallback.callbacks.remove(this)
        cancellable?.cancel()
        cancellable = null
    }

    override fun onLifecycleEvent(source: LifecycleSource, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_START) {
            // Register if we transition to the started state.
            cancellable = dispatcher.register(onBackPressedCallback)
        } else if (event == LifecycleEvent.ON_STOP) {
            // Unregister on the transition away from the started state.
            cancellable?.cancel()
        } else if (event == LifecycleEvent.ON_DESTROY) {
            // Remove on destruction.
            cancel()
        }
    }
}
