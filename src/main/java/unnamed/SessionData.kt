/*
 * Holds a nullable session id; equality and hashing use only that id.
 */
package unnamed

class SessionData(val sessionId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionData) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    /**
     * A null id hashes to 0, which matches equals treating two null ids as equal.
     */
    override fun hashCode(): Int = sessionId?.hashCode() ?: 0

    override fun toString(): String {
        return "FirebaseSessionsData(sessionId=$sessionId)"
    }
}
