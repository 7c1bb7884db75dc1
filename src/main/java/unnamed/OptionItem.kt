package unnamed

import java.io.Serializable

/** A pickable option of a filter list; [isNoPreference] marks the "no preference" entry. */
data class OptionItem(
    val data: FilterValue,
    val text: String,
    val isPicked: Boolean,
    val isNoPreference: Boolean = false,
) : Serializable
