/*
 * Links a fragment that has just attached to its back-stack entry, found by matching the entry id
 * to the fragment tag, and then registers observers and attaches the entry.
 */
package unnamed

import android.util.Log
import java.util.Objects

class FragmentAttachListener(
    val state: EntriesState,
    val navigator: FragmentOwner
) : FragmentCallbacks {

    override fun onFragmentAttached(
        fm: FragmentRegistry,
        fragment: HostFragment,
    ) {
        // Takes the last match, so with duplicate ids the entry nearest the end of the list wins.
        val entry = state.backStack.flow.value.lastOrNull {
            it.id == fragment.tag
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragment)
            Objects.toString(entry)
            Objects.toString(navigator.manager)
        }
        // A fragment whose tag matches no entry gets no observers and is not attached.
        if (entry != null) {
            fragment.viewOwnerData.observe(
                fragment,
                ObserverAdapter(NavigatorCallback(navigator, fragment, entry, 5))
            )
            fragment.lifecycle.addObserver(navigator.fragmentObserver)
            FragmentOwner.attachEntry(
                fragment,
                entry,
                state
            )
        }
    }
}
