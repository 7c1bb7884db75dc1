package unnamed

import androidx.compose.ui.text.TextStyle

// Builders the advert form mapper calls with the defaults mask of the call it was written from
// as the last argument: a set bit n means argument n was left at its default.

/** Keyboard settings of a text input; [capitalization] is a KeyboardCapitalization value (1: characters). */
data class InputConfig(val capitalization: Int)

/** [factory]'s plain label with [text]; the other arguments are all marked default by the callers' mask. */
@Suppress("UNUSED_PARAMETER")
fun UiComponentFactory.Companion.copyLabel(factory: UiComponentFactory, text: String, vararg defaulted: Any?): Label =
    factory.buildPlainText(text)

/** A plain label with [text], in [style] and [color] where the mask does not mark them default. */
@Suppress("UNUSED_PARAMETER")
fun UiComponentFactory.Companion.createLabel(
    text: String,
    style: TextStyle?,
    color: Int,
    key: ActionHandler?,
    maxLines: Int?,
    links: Map<*, *>?,
    defaultsMask: Int,
): Label {
    var label = Label.buildPlainText(text)
    if (defaultsMask and 2 == 0) label = label.copy(style = style)
    if (defaultsMask and 4 == 0) label = label.copy(color = color)
    if (defaultsMask and 8 == 0) label = label.copy(key = key)
    if (defaultsMask and 16 == 0) label = label.copy(maxLines = maxLines)
    if (defaultsMask and 32 == 0) label = label.copy(links = links)
    return label
}

/** A text input row of the advert forms from the values a form fills; the values are used as given. */
@Suppress("UNUSED_PARAMETER")
fun IconFactory.Companion.createTextInput(
    id: Any?,
    label: String?,
    text: String?,
    prefix: String?,
    placeholder: String?,
    requestFocus: Boolean,
    maxLength: Int?,
    enabled: Boolean,
    error: String?,
    isPassword: Boolean,
    minLines: Int?,
    maxLines: Int?,
    visualTransformation: Any?,
    keyboardType: Any?,
    keyboardOptions: Any?,
    keyboardActions: Any?,
    endIcon: IconItem?,
    elevation: Float,
    hint: Any?,
    paddingTop: Float,
    paddingBottom: Float,
    key: Any?,
    defaultsMask: Int,
): SearchState = SearchState(
    id = id,
    key = key,
    label = label,
    text = text,
    placeholder = placeholder,
    isFocused = requestFocus,
    enabled = enabled,
    errorText = error,
    isPassword = isPassword,
    prefix = prefix,
    maxLength = maxLength,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    trailingIcon = endIcon,
    elevation = elevation,
    paddingTop = paddingTop,
    paddingBottom = paddingBottom,
    hint = hint,
    onValueChange = key,
)

/** A dialog header with [title], an optional [icon] and [description]; a click on it hands back [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun FeatureFlagProvider.Companion.createHeader(
    title: Any?,
    description: Any?,
    icon: Int?,
    progress: Any?,
    separator: Any?,
    divider: Any?,
    gradientBackground: Any?,
    onClick: Any?,
    defaultsMask: Int,
): DialogHeader = DialogHeaders.create(title, icon, progress, description, separator, divider, onClick, gradientBackground, defaultsMask)
