package unnamed

/** A screen that takes the values its observers see, each with the observer's kind. */
fun interface ScreenValueReceiver {
    fun onScreenValue(kind: Int, value: Any?)
}
