package unnamed

/** Receives the result of a finished request. */
interface ResultListener {
    fun onResult(result: Any?)
}
