package unnamed

import androidx.lifecycle.ViewModel

/**
 * Keeps the StateHandle it is given; adds nothing else to ViewModel.
 */
class SavedStateViewModel3(
    handle: StateHandle
) : ViewModel() {
    val handle: StateHandle = handle
}
