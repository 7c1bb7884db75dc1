/*
 * Reacts to lifecycle events for one of several targets chosen by kind: a dialog navigator, a nav
 * controller, a start tracker or a destroy listener. Each branch casts target to its expected
 * type, so kind and target must be paired correctly or a ClassCastException follows.
 */
package unnamed

import android.util.Log

import java.util.Objects

// One observer class serving several lifecycle callbacks; kind selects which one runs.
class LifecycleEventObserverAdapter(val kind: Int, val target: Any) : LifecycleEventListener {

    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        when (this.kind) {
            0 -> {
                // On destroy, finds the back-stack entry whose id matches the dialog fragment's
                // tag and marks it destroyed; with no match nothing is marked.
                if (event == LifecycleEvent.ON_DESTROY) {
                    val owner = this.target as DialogNavigator
                    val dialogFragment = source as Fragment
                    val value = owner.navigatorState().backStack.flow.value as Iterable<*>
                    var found: Any? = null
                    // Keeps the last entry whose id matches the fragment's tag
                    for (element in value) {
                        val entry = element as FragmentStateEntry
                        if (entry.id == dialogFragment.tag) {
                            found = entry
                        }
                    }
                    val entry = found as FragmentStateEntry?
                    if (entry != null) {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            entry.toString()
                            Objects.toString(source)
                        }
                        owner.navigatorState().markDestroyed(entry)
                    }
                }
            }
            1 -> {
                val controller = this.target as NavController
                // The controller's host state is always updated, but entries change only when a
                // graph is set; each gets the new host state, then updateState.
                controller.hostState = event.targetState()
                if (controller.graph != null) {
                    for (entry in controller.backStack as Iterable<*>) {
                        val stateEntry = entry as FragmentStateEntry
                        stateEntry.hostState = event.targetState()
                        stateEntry.updateState()
                    }
                }
            }
            2 -> {
                val callback = this.target as LifecycleStartTracker
                // Only ON_START and ON_STOP change started; other events leave it as is.
                if (event == LifecycleEvent.ON_START) {
                    callback.started = true
                } else if (event == LifecycleEvent.ON_STOP) {
                    callback.started = false
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and notifies the listener only on
                // ON_DESTROY.
                if (event == LifecycleEvent.ON_DESTROY) {
                    val listener = this.target as DestroyListener
                    listener.onDestroyed()
                }
            }
        }
    }
}
