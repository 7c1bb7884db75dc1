package unnamed

/** A sheet's rows as they are shown. */
data class RowsState(val items: List<Any>)
