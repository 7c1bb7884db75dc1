package unnamed

import java.io.Serializable

/** The sort order picked in the conversations options (SortOrderNone, SortOrderNameAsc or SortOrderDefaultAsc). */
data class SortOption4(val order: Serializable) : AreaEvent
