package unnamed

/** The keyboard action of an input field: moves the focus on from the field tagged [tag]. */
data class FocusNextAction(val tag: ClickTag)
