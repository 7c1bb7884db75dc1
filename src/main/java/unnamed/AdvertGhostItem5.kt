package unnamed

/** A search results skeleton row: its [position] in the list, the list [mode], a placeholder [icon] and its top margin. */
data class AdvertGhostItem5(val position: Int, val mode: ListMode, val icon: Int, val topMargin: Int)
