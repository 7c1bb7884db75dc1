package unnamed

import java.io.Serializable

/** Results of the recent search stored at [lastUpdated]. */
data class RecentSearchArgs(val lastUpdated: String) : PendingSearch
