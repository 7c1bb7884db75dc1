package unnamed

/** A text field's screen state: whether its value is ready, and who is told when it is done. */
interface ScreenState2 {
    fun isReady(): Boolean

    val onDone: TextChangeCallback?
}
