/*
 * A suspend lambda whose kind picks one of two jobs on the owner's draft. Kind 0 applies the
 * draft's filters to the owner's current builder. Kind 1 flags the draft as loading and publishes,
 * runs a one-page search to get a total count, stores the count, then clears the flag and
 * publishes again. invoke builds a fresh instance of the same kind and runs it straight away.
 */
package unnamed

import kotlin.Unit

class DraftSaveCoroutine(
    val owner: FiltersViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>?, Any?> {

    override operator fun invoke(completion: Continuation<Any?>?): Any? = when (kind) {
        0 -> DraftSaveCoroutine(owner, completion, 0).invokeSuspend(Unit)
        else -> DraftSaveCoroutine(owner, completion, 1).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> {
            ResultKt.throwOnFailure(result)

            val builder = owner.currentBuilder() as FilterBase<Any?>

            val currentDraft = owner.draft

            builder.applyFilters(currentDraft.filters, true)

            Unit
        }
        else -> {
            ResultKt.throwOnFailure(result)

            var currentDraft = owner.draft

            currentDraft.isLoading = true

            owner.publishState()

            // A failing search is caught here, so resultCount keeps its old value but loading is
            // still cleared and the state republished.
            runCatching {
                // owner.draft is read again at each step, so every write lands on whatever draft
                // the owner holds at that moment.
                currentDraft = owner.draft

                val filtered = currentDraft.filters

                val dao = owner.advertsDao
                val isShare = currentDraft.isShare

                val searchResults = when (isShare) {
                    true -> dao.searchShares(
                        0,
                        1,
                        filtered,
                        null,
                    )
                    false -> dao.searchAdverts(
                        0,
                        1,
                        filtered,
                    )
                }

                // Only the total count is kept from the search; the returned page itself is
                // discarded.
                val totalResults = searchResults.totalCount()

                val draft = owner.draft

                draft.resultCount = totalResults
            }

            currentDraft = owner.draft

            currentDraft.isLoading = false

            owner.publishState()

            Unit
        }
    }
}
