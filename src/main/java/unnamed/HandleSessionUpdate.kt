package unnamed

import com.google.firebase.sessions.api.SessionSubscriber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The subscribers MultiHandler tells of each new session id (firebase-sessions keeps its own
 * registry internal, so the handler keeps this one).
 */
object SessionUpdateSubscribers {
    @JvmField
    val subscribers = CopyOnWriteArrayList<SessionSubscriber>()
}

/** Tells every subscriber of the new session, unless none collects data. */
fun handleSessionUpdate(sessionId: String) {
    val subscribers = SessionUpdateSubscribers.subscribers
    if (subscribers.none { it.isDataCollectionEnabled }) return
    subscribers.forEach { it.onSessionChanged(SessionSubscriber.SessionDetails(sessionId)) }
}
