package unnamed.availability

import androidx.lifecycle.SavedStateHandle
import unnamed.AvailabilityDraft2
import unnamed.AvailabilityHandler
import unnamed.SearchFormEffects

// In its own package so that only the availability step, which imports it, calls it under this name.

/**
 * The availability draft saved with the screen, or a new one from the advert and the user's
 * profile; the restore step stores it in the handler and the saved state.
 */
fun AvailabilityHandler.restoreDraft(handle: SavedStateHandle): AvailabilityDraft2 {
    SearchFormEffects(this, handle, null, 23).invokeSuspend(Unit)
    return draft
}
