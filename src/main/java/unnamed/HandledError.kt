package unnamed

/** An error the screen recovered from, reported under [name]. */
data class HandledError(val name: String, val error: Throwable)
