package unnamed

import java.io.Serializable

/** The notifications prompt was opened from an advert. */
object NotificationPromptEntry : Serializable
