package unnamed

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** A text field of a built screen: its label, text, limits, keyboard, end icon, error and change key. */
data class TextInputItem(
    val id: AreaEvent? = null,
    val hint: String? = null,
    val text: String? = null,
    val prefix: String? = null,
    val placeholder: String? = null,
    val requestFocus: Boolean = false,
    val maxLength: Int = Int.MAX_VALUE,
    val focused: Boolean = false,
    val error: String? = null,
    val isError: Boolean = error != null,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val visualTransformation: Any? = null,
    val keyboardType: KeyboardType? = null,
    val capitalization: KeyboardCapitalization? = null,
    val keyboardAction: Any? = null,
    val endIcon: IconItem? = null,
    val bottomSpacing: Float = 0f,
    val helperText: Any? = null,
    val paddingStart: Float = 0f,
    val paddingEnd: Float = 0f,
    @get:JvmName("keyValue") val key: Any? = null,
    val enabled: Boolean = true,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
