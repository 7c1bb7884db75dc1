package unnamed

import java.io.Serializable

/** Results of the saved search [savedSearchId]. */
data class SavedSearchArgs(val savedSearchId: String) : PendingSearch
