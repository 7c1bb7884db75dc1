package unnamed

import java.io.Serializable

/** Marks a sheet opened from a conversation. */
object ScreenDefaults : FilterMode
