package unnamed

/** Told when an observed snapshot state it reads has changed. */
fun interface StateObserver3 {
    fun onStateChanged(state: ObservedState)
}
