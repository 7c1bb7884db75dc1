package unnamed

/** Loads the next page of [viewModel]'s search results. */
@Suppress("UNUSED_PARAMETER")
class ResultsPageLoad(private val viewModel: SearchResultsViewModel, completion: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadNextPage()
}
