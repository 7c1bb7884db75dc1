package unnamed

import java.io.Serializable

/** What the free-text interests sheet opens with: the text to start from. */
data class FreeTextArgs(val caption: String?) : Serializable
