package unnamed

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** A text field item; the trailing defaults mask of the callers is accepted, the defaults being given here. */
fun IconFactory.Companion.textInput(
    id: AreaEvent? = null,
    hint: String? = null,
    text: String? = null,
    prefix: String? = null,
    placeholder: String? = null,
    requestFocus: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    focused: Boolean = false,
    error: String? = null,
    isError: Boolean = false,
    minLines: Int? = null,
    maxLines: Int? = null,
    visualTransformation: Any? = null,
    keyboardType: KeyboardType? = null,
    capitalization: KeyboardCapitalization? = null,
    keyboardAction: Any? = null,
    endIcon: IconItem? = null,
    bottomSpacing: Float = 0f,
    helperText: Any? = null,
    paddingStart: Float = 0f,
    paddingEnd: Float = 0f,
    key: Any? = null,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
    enabled: Boolean = true,
): TextInputItem = TextInputItem(
    id, hint, text, prefix, placeholder, requestFocus, maxLength, focused, error, isError || error != null,
    minLines, maxLines, visualTransformation, keyboardType, capitalization, keyboardAction, endIcon,
    bottomSpacing, helperText, paddingStart, paddingEnd, key, enabled,
)
