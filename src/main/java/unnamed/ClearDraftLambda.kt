/*
 * Reloads a history screen's history: case 0 always reloads, and other cases reload only when a
 * draft is pending and then clear it.
 */
package unnamed

class ClearDraftLambda(
    private val caseIndex: Int,
    private val owner: HistoryScreen,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> owner.reloadHistory()
            else -> {
                if (owner.draft.pending != null) owner.reloadHistory()
                owner.draft.pending = null
            }
        }
    }
}
