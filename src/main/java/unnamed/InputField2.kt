package unnamed

import java.io.Serializable

/**
 * A text field row of a list screen: its label, text, enabled and focus flags, the error shown,
 * its length limit, the prefix before the text (e.g. a currency symbol), the keyboard's input type
 * and action, a hint, the tag its changes are sent under and the optional trailing parts; [flags]
 * records which of the arguments the builder left at their defaults.
 */
data class InputField2(
    val label: String?,
    val text: String?,
    val isEnabled: Boolean,
    val hasFocus: Boolean,
    val error: String?,
    val maxLength: Int,
    val prefix: String?,
    val inputType: Int,
    val imeAction: Int?,
    val hint: String?,
    val tag: Any?,
    val suffix: Any? = null,
    val icon: Any? = null,
    val supportingText: Any? = null,
    val flags: Int = 0,
) : Serializable
