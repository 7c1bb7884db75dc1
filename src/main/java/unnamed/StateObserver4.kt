package unnamed

/** Told of each lifecycle event of the host it observes. */
fun interface StateObserver4 {
    fun onStateChanged(owner: Any?, event: Any?)
}
