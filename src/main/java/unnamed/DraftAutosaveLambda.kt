/*
 * Runs one of two suspend actions on the view model, chosen by mode: 0 refreshes adverts when a
 * list-mode draft has map adverts, while any other value fetches, publishes and returns
 * StateRefreshed.
 */
package unnamed

class DraftAutosaveLambda(
    private val owner: SearchResultsViewModel,
    private val mode: Int
) {
    suspend fun invoke(): Any {
        if (mode == 0) {
            if (owner.hasDraft()) {
                val draft = owner.draft
                if (draft.mode is ListMode && draft.advertsForMap.isNotEmpty()) {
                    owner.refreshAdverts(true, false)
                }
            }
            return Unit
        } else {
            owner.fetchAndUpdate(true)
            owner.publishState()
            return StateRefreshed
        }
    }
}
