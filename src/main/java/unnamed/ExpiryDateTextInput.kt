package unnamed

/**
 * @property textInput [TextInputState] holding the expiry date
 * @property isExpiryDateValid flag indicating whether the [textInput] is valid
 */
data class ExpiryDateTextInput(
    val textInput: TextInputState,
    val isExpiryDateValid: Boolean
)
