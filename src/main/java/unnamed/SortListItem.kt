package unnamed

/** A row of the sort-options list, told apart by its [key]. */
class SortListItem(val key: SortOptionKeys)

enum class SortOptionKeys { TEXT_INPUT }
