package unnamed

/** The id of a list row that has no model id of its own. */
data class RowId(val value: String) : Identifier
