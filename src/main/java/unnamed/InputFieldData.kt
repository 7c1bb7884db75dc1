package unnamed

/**
 * A text field of the about-seekers list: its title and text, the focus and update flags, the
 * error shown, its length limit, prefix, input type and keyboard action, a suffix, the helper
 * text, an icon, a tag and the placeholder.
 */
data class InputFieldData(
    val title: String?,
    val text: String?,
    val requestFocus: Boolean,
    val updateText: Boolean,
    val error: String?,
    val maxLength: Int,
    val prefix: String?,
    val inputType: Int,
    val imeAction: Int,
    val suffix: String?,
    val helperText: String?,
    val icon: Int?,
    val tag: Any?,
    val placeholder: String?,
)

/** The minimum and maximum age fields side by side. */
data class EditTextPair(val first: InputFieldData, val second: InputFieldData)

/** A row of two text fields. */
class DoubleEditTextItem(val pair: EditTextPair) : AboutSeekersListItem(MinAgeKey)

/** A row of one text field. */
class EditTextItem(val field: InputFieldData) : AboutSeekersListItem(MinAgeKey)

/** The about-seekers list and the row to scroll to, if any. */
data class AboutSeekersState(val items: List<AboutSeekersListItem>, val scrollTo: Int?)
