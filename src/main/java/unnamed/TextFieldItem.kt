package unnamed

/** A read-only text field row: its label and value, vertical padding (dp) and colour resources. */
data class TextFieldItem(
    val label: String,
    val value: String?,
    val paddingTop: Float = 0f,
    val paddingBottom: Float = 0f,
    val labelColor: Int? = null,
    val focusedBorderColor: Int? = null,
    val errorColor: Int? = null,
    val borderColor: Int? = null,
    val textColor: Int? = null,
)
