package unnamed

/** A push alert setting as the server takes it: on is sent as IMMEDIATELY, off as NEVER. */
fun ApiAdapter.Companion.toPushValue(on: Boolean): String = if (on) "IMMEDIATELY" else "NEVER"
