package unnamed

/** The filled call-to-action button; [fullWidth] makes it take a line of its own. */
fun ButtonState.Companion.primary(text: String, fullWidth: Boolean = false, enabled: Boolean = true, key: ItemKey): ButtonState =
    ComponentFactory.createOutlineButton(text, false, fullWidth, null, ActivityResult(key))
        .copy(label = Label.factory.buildSwampText(text, enabled))

/** The light button beside a primary one. */
fun ButtonState.Companion.secondary(text: String, fullWidth: Boolean = false, key: ItemKey): ButtonState =
    ComponentFactory.createDefaultButton(text, false, fullWidth, ActivityResult(key))

/** A primary button on a line of its own. */
fun ButtonState.Companion.large(text: String, enabled: Boolean = true, key: ItemKey): ButtonState =
    primary(text, fullWidth = true, enabled = enabled, key = key)

/** A button showing [icon] drawn at [size], with [title] beside it when given. */
fun ButtonState.Companion.iconButton(title: String?, icon: IconItem, size: Float, key: ItemKey): ButtonState =
    ComponentFactory.createIconButton(title, icon.copy(size = size), key = ActivityResult(key))

/** A bordered text button; [icon] shows at its start only when [showIcon]. */
fun ButtonState.Companion.outlined(text: String, showIcon: Boolean, icon: IconItem?, key: ItemKey): ButtonState =
    ComponentFactory.createTextButton(text, startIcon = if (showIcon) icon else null, key = ActivityResult(key))
