package unnamed

/** Logs one event with its payload. */
interface EventLogger2 {
    fun logEvent(eventData: String, payload: Long)
}
