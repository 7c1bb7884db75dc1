package unnamed

import com.ralletix.model.business.SearchListArgs

/** The saved search the search list opens with (from a saved-search notification), if any. */
val SearchListArgs.pendingSearch: PendingSearch?
    get() = savedSearchId?.let { SavedSearchArgs(it) }
