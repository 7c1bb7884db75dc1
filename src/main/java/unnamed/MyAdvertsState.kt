/*
 * The list is either loaded, with both row sets, scroll target and refresh flag, or failed with
 * its error.
 */
package unnamed

/** What the my adverts list shows. */
sealed interface MyAdvertsState

data class MyAdvertsLoaded(
    val pagedRows: List<Any>,
    val advertRows: List<Any>,
    val scrollTarget: ScrollTarget,
    val isRefreshing: Boolean,
) : MyAdvertsState

data class MyAdvertsErrorState(val error: Throwable) : MyAdvertsState
