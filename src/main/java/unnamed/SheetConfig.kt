package unnamed

import java.io.Serializable

/** How a bottom sheet opens; [expanded] opens it fully expanded. */
data class SheetConfig(val expanded: Boolean) : Serializable
