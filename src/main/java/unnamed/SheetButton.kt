package unnamed

/** A sheet footer button showing [content]: primary when [isPrimary], secondary otherwise; a press sends [onClick]. */
fun ButtonState.Companion.button(content: String, isPrimary: Boolean, onClick: Any?): ButtonModel =
    if (isPrimary) Buttons.primary(content, onClick) else Buttons.secondary(content, onClick)
