package unnamed

import java.io.Serializable

/** How the results list is shown: its display format and its type. */
data class ViewOptions(val format: Any? = CompactFormat, val type: Any? = PrimaryType) : Serializable
