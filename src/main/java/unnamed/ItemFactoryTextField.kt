package unnamed

import androidx.compose.ui.unit.dp

/**
 * A keyed text field row of the settings forms: [key] names the field, [clickKey] the events it
 * reports; paddings are in dp.
 */
fun ItemFactory.textField(
    key: Any?,
    label: CharSequence?,
    value: Any?,
    hint: CharSequence?,
    prefix: CharSequence?,
    cursor: Int?,
    maxLength: Int?,
    focused: Boolean?,
    error: CharSequence?,
    isPassword: Boolean,
    trailingIcon: Any?,
    leadingIcon: Any?,
    inputType: Any?,
    capitalization: Capitalization?,
    imeOption: ImeOption?,
    next: NextAction?,
    errorStyle: TextStyleConfig?,
    elevation: Float,
    background: Any?,
    topPadding: Float,
    bottomPadding: Float,
    clickKey: Any?,
): ListItem = TextFieldRow(
    label, value, hint, key, maxLength, focused, error, error != null, errorStyle, next,
    topPadding.dp, bottomPadding.dp, clickKey,
)
