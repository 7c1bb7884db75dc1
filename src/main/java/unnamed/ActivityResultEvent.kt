package unnamed

/** The result an opened screen sent back, handed on to the view model that waits for it. */
data class ActivityResultEvent(val result: Any?)
