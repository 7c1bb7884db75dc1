package unnamed

/** The button builders the screens reach through ButtonState's companion. */
object ButtonStateFactory {
    /** A button titled [text] with its border; it shows progress while [isLoading]. */
    fun createButton(text: String, isLoading: Boolean, key: ActivityResult): ButtonState =
        ComponentFactory.createButton(text, null, isLoading, true, 0f, false, key)
}

val ButtonState.Companion.factory: ButtonStateFactory get() = ButtonStateFactory

/**
 * A text button as the compiled callers build it through [factory]; [flags] marks the arguments
 * they left at their defaults. A disabled button draws its title disabled.
 */
@Suppress("UNUSED_PARAMETER")
fun ComponentFactory.Companion.createTextButton(
    factory: ButtonStateFactory,
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
    startIcon: IconItem?,
    endIcon: IconItem?,
    textColor: Int,
    key: ActivityResult,
    flags: Int,
): ButtonState {
    val button = ComponentFactory.createTextButton(text, textColor, startIcon, endIcon, isLoading, key = key)
    return if (enabled) button else button.copy(label = UiComponentFactory.buildSanitizedText(Label.factory, text, textColor, false))
}
