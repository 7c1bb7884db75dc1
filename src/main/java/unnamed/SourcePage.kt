package unnamed

import java.io.Serializable

/** Where the user came from when signing in or registering, sent as "page_joined_from". */
data class SourcePage(val value: Any?) : Serializable
