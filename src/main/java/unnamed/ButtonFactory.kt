package unnamed

/** The buttons of the list screens, built on [ComponentFactory]'s button styles. */
object ButtonFactory {

    /**
     * A text button with an optional start icon; a disabled one sends no click. Bit 1 of
     * [defaultsMask] drops the icon.
     */
    @JvmStatic
    fun textButton(text: String, icon: IconItem?, enabled: Boolean, key: ItemKey, defaultsMask: Int): ButtonState =
        ComponentFactory.createTextButton(
            text,
            startIcon = if ((defaultsMask and 2) != 0) null else icon,
            key = ActivityResult(if (enabled) key else null),
        )

    /** A button that shows only [icon]. */
    @JvmStatic
    fun iconButton(icon: IconItem, key: ItemKey): ButtonState =
        ComponentFactory.createStartIconButton(icon, ActivityResult(key))

    /**
     * The filled call-to-action button, showing progress while [isLoading]; bit n of
     * [defaultsMask] set means argument n (text = 0) takes its default.
     */
    @JvmStatic
    fun primaryButton(text: String, isLoading: Boolean, forceLine: Boolean, startIcon: IconItem?, key: Any?, defaultsMask: Int): ButtonState =
        ComponentFactory.createOutlineButton(
            text,
            if ((defaultsMask and 2) != 0) false else isLoading,
            if ((defaultsMask and 4) != 0) false else forceLine,
            if ((defaultsMask and 8) != 0) null else startIcon,
            ActivityResult(key),
        )
}
