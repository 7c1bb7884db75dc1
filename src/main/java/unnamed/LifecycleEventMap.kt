package unnamed

/**
 * Returns null for any state outside ordinals 1 to 3.
 */
fun stateToEvent(state: LifecycleObserverBase): LifecycleEvent? {
    // the event that leads into a state is chosen by the state's position
    return when (state.ordinal) {
        1 -> LifecycleEvent.ON_CREATE
        2 -> LifecycleEvent.ON_START
        3 -> LifecycleEvent.ON_RESUME
        else -> null
    }
}
