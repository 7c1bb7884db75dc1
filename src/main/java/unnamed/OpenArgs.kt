package unnamed

import java.io.Serializable

/** Arguments of the user's adverts screen. */
data class OpenArgs(val selectSecondTab: Boolean = false) : Serializable
