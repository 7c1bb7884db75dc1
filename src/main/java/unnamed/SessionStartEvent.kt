/*
 * Value class for a session start event that pairs session data with client info. Two events are
 * equal when both fields match.
 */
package unnamed

class SessionStartEvent(
    val sessionData     : SessionEvent,
    val applicationInfo :ClientInfo
) {
    override fun equals(other: Any?): Boolean {
        return when{
            this === other                                 -> true
            other !is SessionStartEvent            -> false
            sessionData != other.sessionData               -> false
            applicationInfo != other.applicationInfo -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The hash starts from the constant event type and then folds in each field with 31, as a
        // data class that also held eventType would.
        val s1                    = EventType.SESSION_START.hashCode()
        val s2                    = 31 * s1 + sessionData.hashCode()
        val s3                    = 31 * s2 + applicationInfo.hashCode()
        return s3
    }

    override fun toString(): String {
        // The text is labelled SessionEvent and prints an eventType that is not a field.
        return "SessionEvent(eventType=${EventType.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
    }
}
