package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The text style a field's error message is drawn with; [kind] picks it. */
class TextStyleConfig(val kind: Int)

/** A text field row of a form: what it shows, what it reports and where focus goes next. */
class TextFieldRow(
    val label: CharSequence?,
    val text: Any?,
    val hint: CharSequence?,
    val onValueChange: Any?,
    val maxLength: Int?,
    val focusOrder: Any?,
    val error: CharSequence?,
    val isError: Boolean,
    val errorStyle: TextStyleConfig?,
    val next: Any?,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val interactionHandler: Any?,
) : ListItem(label ?: "")

/** A text field row; it shows as failed when [isError] holds, which by default is when there is an [error]. */
fun UiComponentFactory.Companion.textField(
    label: CharSequence?,
    value: Any?,
    hint: CharSequence? = null,
    onValueChange: Any? = null,
    maxLength: Int? = null,
    focusOrder: Any? = null,
    error: CharSequence? = null,
    isError: Boolean = error != null,
    errorStyle: TextStyleConfig? = null,
    next: Any? = null,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    interactionHandler: Any? = null,
): ListItem = TextFieldRow(label, value, hint, onValueChange, maxLength, focusOrder, error, isError, errorStyle, next, topPadding, bottomPadding, interactionHandler)
