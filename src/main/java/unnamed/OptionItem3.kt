package unnamed

import java.io.Serializable

/** One option of a filter group: what it stands for ([data]), its text, and whether it is picked. */
data class OptionItem3(val data: FilterValue, val text: String, val isPicked: Boolean, val isDefault: Boolean = false) : Serializable
