package unnamed

/**
 * A text field of the card form: its hint and text, whether it is enabled and required, the error
 * shown under it and its placeholder. [icon] is the brand icon of the card number field.
 */
class TextValue(
    val hint: String?,
    val text: String?,
    val enabled: Boolean,
    val required: Boolean,
    val error: String?,
    val placeholder: String?,
    val forceText: Boolean = false,
    val shouldFocus: Boolean = false,
) {
    var icon: Any? = null
}
