package unnamed

/** The kind of a session event; a new session is the only one sent. */
enum class EventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START,
}
