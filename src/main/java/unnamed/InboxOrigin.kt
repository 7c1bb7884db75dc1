package unnamed

import java.io.Serializable

/** Marks a screen opened from the inbox. */
object InboxOrigin : Serializable
