package unnamed

import androidx.lifecycle.ViewModel as ClosableStore

/**
 * Keeps the StateHandle it is given; adds nothing else to ClosableStore.
 */
class SavedStateViewModel3(
    handle: StateHandle
) : ClosableStore() {
    val handle: StateHandle = handle
}
