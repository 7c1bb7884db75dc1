package unnamed

import java.io.Serializable

/** Where a paged list stands: the offset reached, the key of the next page (null when none) and the page size. */
data class PageInfo(val offset: Int, val nextKey: Any?, val limit: Int) : Serializable
