/*
 * Keeps a navigator's state in step with fragment transactions. onPop finds the fragment's entry
 * by tag in the back stack and in-flight transitions, consumes any pending pop recorded for that
 * tag, and pops the entry once the fragment is finally removed. onPush marks the matching
 * back-stack entry STARTED once the push is final.
 */
package unnamed

import android.util.Log
import java.util.Objects

class FragmentLifecycleCallback(
    val state: NavigatorState,
    val navigator: FragmentNavigator
) {

    fun onPop(fragment: Fragment, finalState: Boolean) {

        // Transitions are appended after the back stack, so findLast prefers a transitioning entry
        // over a back-stack entry with the same tag.
        val backStack = state.backStack.flow.value + state.transitionsInProgress.flow.value
        val entry: FragmentStateEntry? = backStack.findLast { it.tag == fragment.tag }
        // This is computed before the saved pop is removed below, so a matching pending pop still
        // counts and keeps this false.
        val isViewBeingRemoved = finalState && navigator.pendingPops.isEmpty() && fragment.isRemoving
        val savedPop = navigator.pendingPops.find { it.first == fragment.tag }

        if (savedPop != null) {
            navigator.pendingPops.remove(savedPop)
        }

        if (!isViewBeingRemoved && Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Objects.toString(fragment)
            Objects.toString(entry)
        }

        val receivedPop = savedPop != null && savedPop.second

        // An unknown fragment is tolerated at the final state or when a recorded pop was flagged;
        // otherwise it throws.
        if (!finalState && !receivedPop && entry == null) {
            throw IllegalArgumentException(
                StringUtils2.join(
                    fragment,
                    "The fragment ",
                    " is unknown to the FragmentNavigator. " +
                            "Please use the navigate() function to add fragments to the FragmentNavigator " +
                            "managed FragmentManager."
                ).toString()
            )
        }

        if (entry != null) {
            FragmentNavigator.transition(fragment, entry, state)
            if (isViewBeingRemoved) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    fragment.toString()
                    entry.toString()
                }
                state.popEntry(entry, false)
            }
        }
    }

    fun onPush(fragment: Fragment, finalState: Boolean) {

        if (finalState) {

            val entry = state.backStack.flow.value.findLast {
                it.tag == fragment.tag
            }
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Objects.toString(fragment)
                Objects.toString(entry)
            }
            if (entry != null) {
                state.backStackFlow.value = SetUtil.minus(state.backStackFlow.value, entry)
                if (!state.controller.stack.contains(entry)) {
                    throw IllegalStateException("Cannot transition entry that is not in the back stack")
                }
                entry.setState(LifecycleState.STARTED)
            }
        }
    }
}
