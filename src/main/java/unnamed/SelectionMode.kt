package unnamed

/** How a selection is made; DEFAULT is the starting mode. */
enum class SelectionMode { DEFAULT }
