package unnamed

import kotlinx.coroutines.CoroutineScope

/** The filter options of the search list, read from and kept in [searchListRepository]. */
class FilterOptionsHandler(val scope: CoroutineScope, val searchListRepository: SearchListRepository)
