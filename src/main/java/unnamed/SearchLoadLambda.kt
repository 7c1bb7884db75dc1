package unnamed

/**
 * Reloads the search results of [viewModel]: kind 2 is a pull to refresh, kind 0 the reload after
 * the draft was reset.
 */
class SearchLoadLambda(
    private val viewModel: SearchResultsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        viewModel.refreshAdverts(resetPaging = true, initRequest = kind == 0)
        return Unit
    }
}
