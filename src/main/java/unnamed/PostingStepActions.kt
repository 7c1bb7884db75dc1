package unnamed

/** An option chosen on an options screen, by its id. */
data class SelectOptionAction(val optionId: Any?)
