package unnamed

/** A failed login: the method used and the server's error code and message. */
data class SingleAdvertDao2(val method: Any?, val code: String, val message: String)
