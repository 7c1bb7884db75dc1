package unnamed

import androidx.compose.ui.text.input.KeyboardType

/**
 * A text field item of the advert forms: [label] as its hint, [value] as its text; [keyboard] 3 is
 * the number keyboard; [onFocusLost] is the key the field reports under.
 */
fun ItemFactory.textInput(
    label: String? = null,
    value: String? = null,
    placeholder: String? = null,
    isEnabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    requestFocus: Boolean = false,
    error: String? = null,
    keyboard: KeyboardSpec? = null,
    imeAction: ImeAction? = null,
    onFocusLost: Any? = null,
): TextInputItem = IconFactory.textInput(
    hint = label,
    text = value,
    placeholder = placeholder,
    requestFocus = requestFocus,
    maxLength = maxLength,
    error = error,
    keyboardType = if (keyboard?.type == 3) KeyboardType.Number else null,
    keyboardAction = imeAction?.action,
    key = onFocusLost,
    enabled = isEnabled,
)
