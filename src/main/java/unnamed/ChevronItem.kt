package unnamed

/** A list row with a label, a value and a chevron at its end. */
data class ChevronItem(val id: Any, val chevronOption: ChevronOption)

/** The texts and end icon of a [ChevronItem]. */
data class ChevronOption(val labelText: String, val labelValue: Int, val endIconRes: Int)
