/*
 * Coroutine lambda with two kinds, acting on the owner's search draft. Kind 0 steps back one area
 * level, or sends NavigateBackEvent when no level is selected. Kind 1 only re-renders the areas.
 * invoke builds a fresh instance of the same kind with the given continuation and runs it.
 */
package unnamed

class DraftResetContinuation(
    val kind: Int,
    val owner: SearchDraftHandler,
    continuation: CoroutineContinuation?,
) : CoroutineLambda(1, continuation), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as CoroutineContinuation?
        when (kind) {
            0 -> return DraftResetContinuation(0, owner, continuation).invokeSuspend(Unit)
            else -> return DraftResetContinuation(1, owner, continuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A failure result is rethrown before any draft state changes.
                ResultUtils.throwOnFailure(value)
                val draft = this.owner.draft
                // At depth 2 only the child area and its label are cleared, so depth drops to 1
                // and the parent stays. At depth 1 both levels are cleared.
                when (draft.depth) {
                    1 -> {
                        draft.depth = 0
                        draft.parentArea = null
                        draft.childArea = null
                        draft.parentAreaLabel = null
                        draft.childAreaLabel = null
                        this.owner.renderAreas(null)
                    }

                    2 -> {
                        draft.depth = 1
                        draft.childArea = null
                        draft.childAreaLabel = null
                        this.owner.renderAreas(null)
                    }

                    else -> this.owner.sendEvent(NavigateBackEvent)
                }
                return Unit
            }

            else -> {
                ResultUtils.throwOnFailure(value)
                this.owner.renderAreas(null)
                return Unit
            }
        }
    }
}
