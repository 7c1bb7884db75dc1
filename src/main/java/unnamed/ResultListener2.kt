package unnamed

/** Receives the result code and data of a finished request. */
interface ResultListener2 {
    fun onResult(resultCode: Int, data: Any?)
}
