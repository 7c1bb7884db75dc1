package unnamed

/**
 * Area event that carries the chosen sort order.
 */
data class SortOption(val sortedBy: SortOrder) : AreaEvent
