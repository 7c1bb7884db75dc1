/*
 * Builds a session ID once at construction from the injected UUID generator. It also holds an
 * event index and a current session, which must be assigned before it is read.
 */
package unnamed

import java.util.Locale
import java.util.UUID
import com.ralletix.model.business.Session

class SessionIdGenerator(
    val timeProvider: TimeProvider = SystemTimeProvider,
    val uuidGenerator: () -> UUID = { UUID.randomUUID() },
) {
    val sessionId: String = generateSessionId()
    var eventIndex: Int = -1

    lateinit var currentSession: Session

    fun generateSessionId(): String {
        val uuid = uuidGenerator().toString()
        // Removing the dashes turns the 36-character UUID text into 32 lowercase hex characters.
        return uuid.replace("-", "").lowercase(Locale.ROOT)
    }
}
