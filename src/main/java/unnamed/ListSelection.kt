package unnamed

/** The selected position of a list. */
data class ListSelection(val position: Int)
