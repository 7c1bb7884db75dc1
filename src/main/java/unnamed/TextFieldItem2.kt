package unnamed

/** The keyboard options of a text field, by the number the form gives them. */
data class TextFieldOptions(val kind: Int)

/** An editable text field row of a form. */
data class TextFieldItem2(
    val label: String,
    val value: String?,
    val instructionText: String?,
    val maxLength: Int,
    val isActive: Boolean,
    val errorText: String?,
    val options: TextFieldOptions?,
    val paddingTop: Float,
    val paddingBottom: Float,
    val tag: Any?,
)
