/*
 * Suspend lambda whose type picks one of three view model actions. Type 0 reloads adverts and
 * pushes them as state, and type 1 acts on the current draft. Any other type returns the cached
 * page, while the first two return Unit.
 */
package unnamed

class DraftSubmitCoroutine(val viewModel: MyAdvertsListViewModel, val type: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (type) {
            0 -> {
                viewModel.updateState(viewModel.loadAdverts(true))
                Unit
            }
            1 -> {
                val draft = viewModel.draft
                // A ready draft opens in DRAFT transition mode by its id; otherwise only the sort
                // changes.
                if (draft.isReady) {
                    viewModel.sendEvent(NavigationEvent(ModeTransitionArgs(draft.id, TransitionMode.DRAFT, null)))
                } else {
                    viewModel.updateSort(RoomWantedDraftType())
                }
                Unit
            }
            else -> {
                viewModel.getCachedPage()
            }
        }
    }
}
