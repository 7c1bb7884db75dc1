package unnamed

import java.io.Serializable

/** How a bottom sheet opens: expanded to full height or at its peek height. */
data class SheetOptions(val expanded: Boolean) : Serializable
