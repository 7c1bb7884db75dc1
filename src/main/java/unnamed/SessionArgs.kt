package unnamed

import java.io.Serializable

/** What a new attachment session starts with: the kind of attachment and the current filters. */
class SessionArgs(val attachment: Any, val filterState: FilterState?) : Serializable
