package unnamed

import java.io.Serializable

/** What a filter option stands for; a null [value] is the "no preference" option. */
data class FilterValue(val value: Int?) : Serializable
