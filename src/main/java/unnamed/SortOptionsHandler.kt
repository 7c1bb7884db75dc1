package unnamed

import kotlinx.coroutines.CoroutineScope

/** The sort options of the search list, read from and kept in [searchListRepository]. */
class SortOptionsHandler(val scope: CoroutineScope, val searchListRepository: SearchListRepository)
