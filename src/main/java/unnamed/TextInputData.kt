package unnamed

import java.io.Serializable

/** What a text field holds: its text, whether to validate it, its focus and enabled flags and the text under it. */
data class TextInputData(
    val text: String?,
    val validate: Boolean?,
    val isFocused: Boolean,
    val isEnabled: Boolean,
    val errorText: String? = null,
) : Serializable

/**
 * A text field row: its label, text, focus and enabled flags, the error shown, its length limit,
 * the keyboard's input type and action, autofill hints and the supporting text under it.
 */
data class TextInputField(
    val label: String?,
    val text: String?,
    val isFocused: Boolean,
    val isEnabled: Boolean,
    val error: String?,
    val maxLength: Int,
    val inputType: Int = 1,
    val imeAction: Int = 0,
    val autofillHints: List<String> = emptyList(),
    val supportingText: String? = null,
) : Serializable
