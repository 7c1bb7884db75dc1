package unnamed

import java.io.Serializable

/** A form row that opens a picker: its key and the field it shows. */
data class SelectFieldItem(val id: ItemId, val field: SelectField)

/** A picker field: label, the picked value, trailing icon, error and helper texts, click key and the defaults mask. */
data class SelectField(
    val label: String,
    val value: String?,
    val iconRes: Int,
    val error: String?,
    val helperText: String?,
    val key: ItemKey?,
    val defaultsMask: Int,
)

/** The alert frequency field of a form: its input state and, once loaded, the options to pick from. */
class FrequencyField(val input: TextInputState, val selection: FrequencySelection?) : Serializable

class FrequencySelection(val options: List<FrequencyOption>) : Serializable

/** One frequency (daily, weekly, ...) by its label, picked or not. */
class FrequencyOption(val labelRes: Int, private val selected: Boolean) : Serializable {
    fun isSelected(): Boolean = selected
}
