package unnamed

/** A list row: its id and the label shown for it. */
data class ItemRow(val id: String, val label: String)
