package unnamed

import java.io.Serializable

/** What the results screen opens with: the [search] to run, whether it is [offered] rooms, and the saved search's [result]. */
data class SearchNavArgs(
    val search: PendingSearch,
    val offered: Boolean,
    val result: SearchResultCount?,
) : Serializable {
    companion object {
        @JvmStatic
        fun create(search: PendingSearch, offered: Boolean, result: SearchResultCount?): SearchNavArgs =
            SearchNavArgs(search, offered, result)
    }
}
