package unnamed

import java.io.Serializable

/** Asks the screen to navigate to [target]. */
class NavigationEvent2(val target: NavigationTarget)

/** What the bulk reply screen opens with: the templates on offer, the conversations' template keys and where it was opened from. */
data class BulkReplyArgs(val templates: Any?, val templateKeys: List<String>, val origin: Serializable) : Serializable

/** The bulk reply screen. */
data class BulkReplyRoute(val args: BulkReplyArgs) : Serializable

/** The screen explaining that the selected conversations cannot be deleted. */
data class DeleteNotAllowedRoute(val origin: Serializable) : Serializable
