package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * The availability draft saved with the screen, or a new one from the advert and the user's
 * profile; the restore step stores it in the handler and the saved state.
 */
fun AvailabilityHandler.restoreDraft(handle: SavedStateHandle): AvailabilityDraft2 {
    SearchFormEffects(this, handle, null, 23).invokeSuspend(Unit)
    return draft
}
