package unnamed

/** A list row holding one [button]; [action] is what a click on it asks for. */
data class ButtonItem6(val action: Any, val button: ActionButton3)
