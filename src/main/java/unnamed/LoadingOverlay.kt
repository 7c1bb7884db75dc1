package unnamed

import java.io.Serializable

/** A loading indicator drawn over a whole screen while it waits, with an optional text under it. */
data class LoadingOverlay(val text: String? = null) : Serializable
