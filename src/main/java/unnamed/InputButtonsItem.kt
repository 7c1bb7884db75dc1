package unnamed

/** Two picker rows shown side by side (bills and agent fees). */
data class InputButtonsItem(val first: SelectorButton, val second: SelectorButton)
