package unnamed

/** A search of the results screen: kind 0 runs a fresh search, kind 1 loads the next page. */
class SearchResultsTask(
    private val store: SearchResultsViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> store.refreshAdverts(true, true)
            else -> store.fetchAndUpdate(false)
        }
    }
}
