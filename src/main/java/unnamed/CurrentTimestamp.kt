package unnamed

/** The current time in milliseconds, as text. */
fun currentTimestamp(): String = System.currentTimeMillis().toString()
