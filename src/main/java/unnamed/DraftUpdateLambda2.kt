package unnamed

/** Runs the search of [viewModel] again with [filters], the filters a broaden-search suggestion carries. */
class DraftUpdateLambda2(
    private val viewModel: SearchResultsViewModel,
    private val filters: FilterSet,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        viewModel.applyFilters(filters)
        return Unit
    }
}
