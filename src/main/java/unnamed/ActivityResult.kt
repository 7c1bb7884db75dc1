package unnamed

/** The payload a clickable item hands back when it is used: the action or event it carries. */
data class ActivityResult(val data: Any?) {
    val payload: Any? get() = data
}
