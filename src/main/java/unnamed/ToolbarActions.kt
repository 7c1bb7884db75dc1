package unnamed

/** The click keys of a screen's top bar buttons. */
object ToolbarActions {
    fun close(): ActivityResult = ActivityResult(CloseClicked)
}
