package unnamed

/** Takes the server's message after an account reactivation. */
fun interface ReactivationHandler {
    fun handleResult(message: String?)
}
