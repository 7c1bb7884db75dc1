package unnamed

/** Moves the app between screens for a view model. */
interface Navigator {
    fun navigate(command: Any?)

    fun close()
}
