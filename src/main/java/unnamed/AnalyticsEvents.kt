package unnamed

// Events the analytics listeners are given.

/** An event about an advert. */
interface AdvertEvent {
    val value: Any?
        get() = null
}

/** An event of the user's session (serializable: SortMode is also the saved adverts options sheet's mode, kept in its arguments). */
interface SessionEvent2 : java.io.Serializable

/** An event tracked by name. */
interface TrackedEvent {
    val eventName: String

    fun value(): String?
}

/** An event of the app as a whole. */
interface AppEvent

/** A click on [action] of a screen. */
class ActionEvent(val action: Any?)

/** A listener that can tell whether a session is still waiting to be sent. */
interface SessionListener : AnalyticsListener
