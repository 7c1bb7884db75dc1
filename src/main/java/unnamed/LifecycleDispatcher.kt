/*
 * Forwards lifecycle events to an observer, and both fields must be set first. During the callback
 * the state is the lower of the old and target states.
 */
package unnamed

class LifecycleDispatcher {
    lateinit var currentState: LifecycleState
    lateinit var observer: StateObserver4

    fun onStateChanged(owner: LifecycleHost?, event: LifecycleEvent) {
        val next = event.targetState
        currentState = minOf(currentState, next)
        observer.onStateChanged(owner, event)
        currentState = next
    }
}
