package unnamed

/** One text input of a form row: its label, text, error and keyboard settings. */
data class TextFieldData(
    val label: String,
    val text: String?,
    val setText: Boolean,
    val requestFocus: Boolean,
    val error: String?,
    val maxLength: Int,
    val prefix: String?,
    val inputType: Int,
    val imeOptions: Int,
    val focusEventId: Any?,
)
