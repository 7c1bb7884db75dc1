package unnamed

/** The keyboard action of a text field that runs [action] when the field's IME action is pressed. */
data class TrailingAction(val action: Any?)
