package unnamed

/**
 * A text input state as compiled callers build it: text, validate, update and focus, then three
 * more fields; bit n of [mask] leaves argument n at its default.
 */
fun TextInputState(
    text: String?,
    validate: Boolean?,
    update: Boolean,
    focus: Boolean,
    prefix: String?,
    id: String?,
    placeholder: String?,
    mask: Int,
): TextInputState = TextInputState(
    text = if (mask and 1 != 0) null else text,
    validate = if (mask and 2 != 0) null else validate,
    update = if (mask and 4 != 0) false else update,
    focus = if (mask and 8 != 0) false else focus,
    prefix = if (mask and 0x10 != 0) null else prefix,
    id = if (mask and 0x20 != 0) null else id,
    placeholder = if (mask and 0x40 != 0) null else placeholder,
)
