package unnamed

/** A toolbar text button with its start [icon]; the style arguments keep the toolbar button's defaults. */
fun ComponentFactory.Companion.toolbarButton(
    factory: ButtonState.Companion,
    text: String,
    textColor: Int,
    icon: IconItem?,
    endIcon: IconItem?,
    isLoading: Boolean,
    forceLine: Boolean,
    hideTitle: Boolean,
    backgroundColor: Int,
    key: ItemKey,
    defaultsMask: Int,
): ButtonState = createTextButton(text, startIcon = icon, key = ActivityResult(key))

/** The primary button of an empty or signed-out state. */
fun ComponentFactory.Companion.primaryButton(text: String, key: ItemKey): ButtonModel =
    ButtonState.button(text, true, key)

/** The secondary button of an empty or signed-out state; the style arguments keep its defaults. */
fun ComponentFactory.Companion.secondaryButton(
    text: String,
    icon: IconItem?,
    endIcon: IconItem?,
    isLoading: Boolean,
    key: ItemKey,
    defaultsMask: Int,
): ButtonModel = ButtonState.button(text, false, key)
