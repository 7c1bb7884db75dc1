package unnamed

/** The interests screen's selection was changed to [selection]. */
data class SelectionChanged2(val selection: Any?)
