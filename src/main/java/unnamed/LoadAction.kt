/*
 * Runs one of three loading steps on the saved-adverts view model, chosen by kind: 0 starts a
 * fresh load, 1 handles a pending action, and any other value starts a refresh.
 */
package unnamed

class LoadAction(val owner: SavedAdvertsViewModel, val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 sets the processing state and the idle mode before updating the adverts,
                // then loads with both flags false.
                owner.updateState(ProcessingState)
                val draft = owner.draft
                draft.mode = IdleState
                owner.updateAdverts()
                owner.loadAdverts(false, false)
            }
            1 -> {
                val draft = owner.draft
                val pending = draft.pendingAction
                // Cleared before the null check, so a second run finds nothing and returns.
                draft.pendingAction = null
                if (pending == null) return
                // With an empty mode and no adverts the list is reloaded; with an empty mode but
                // some adverts, hiding finishes instead; any other mode does nothing.
                if (draft.mode is EmptyState && owner.adverts.isEmpty()) {
                    owner.reloadList()
                } else {
                    val current = owner.draft
                    if (current.mode is EmptyState) {
                        owner.finishHide()
                    }
                }
            }
            else -> {
                // Any kind other than 0 or 1 shows the loading state and then loads with both
                // flags true.
                owner.updateState(RefreshingState)
                owner.showLoadingState()
                owner.loadAdverts(true, true)
            }
        }
    }
}
