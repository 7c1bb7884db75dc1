package unnamed

/** The interests list has changed; the screen shows the new list. */
data class UpdateInterests(val interests: List<Any?>) : SaveAction()
