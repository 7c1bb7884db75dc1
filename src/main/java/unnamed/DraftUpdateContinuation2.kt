/*
 * Runs one of four area-editing steps of the advert draft on the handler, chosen by stateIndex, as
 * a suspendable block. The steps are: start editing, cancel, reset to the saved areas, and
 * confirm.
 */
package unnamed

class DraftUpdateContinuation2(
    val viewModel: AdvertDraftHandler,
    completion: ContinuationHandle,
    val stateIndex: Int
) : SuspendingBlock(1, completion), (ContinuationHandle) -> Any? {

    /**
     * Builds a fresh instance bound to the new completion with the same index. Any index above 2
     * maps to 3, which is the confirm branch.
     */
    override fun invoke(completion: ContinuationHandle): Any? {
        return when (this.stateIndex) {
            0 -> DraftUpdateContinuation2(this.viewModel, completion, 0).execute(Unit)
            1 -> DraftUpdateContinuation2(this.viewModel, completion, 1).execute(Unit)
            2 -> DraftUpdateContinuation2(this.viewModel, completion, 2).execute(Unit)
            else -> DraftUpdateContinuation2(this.viewModel, completion, 3).execute(Unit)
        }
    }

    // stateIndex selects which block of the draft screen runs
    override fun execute(result: Any?): Any? {
        val handler = this.viewModel
        when (this.stateIndex) {
            0 -> {
                // Records the screen view before the draft list is set up.
                DraftAdvertStateDao.trackScreenView(handler.getArgs().screenName, handler.getArgs().editing, handler.getArgs().type)
                val areas = (handler.currentState() as ReadOnlyDraft).areas
                // Puts the state's areas into draft as a mutable list, or an empty ArrayList when
                // the state has none, then redraws the section.
                handler.draft = ValueHolder(if (areas != null) CollectionUtils2.toMutableList(areas) else ArrayList())
                handler.buildAreasSection()
            }
            1 -> {
                handler.send(AreasCancelled)
            }
            2 -> {
                // Clears and refills the existing list instead of replacing the holder, so
                // anything holding draft's list sees the reset.
                handler.draft.value.clear()
                val areas = (handler.currentState() as ReadOnlyDraft).areas
                handler.draft.value.addAll(areas ?: emptyList())
                handler.buildAreasSection()
            }
            else -> {
                // An empty selection sends the args wrapped in ArgsWrapper19 instead of
                // confirming.
                if (handler.draft.value.isEmpty())
                    handler.send(ArgsWrapper19(handler.getArgs()))
                else
                    handler.send(AreasConfirmed)
            }
        }
        return Unit
    }
}
