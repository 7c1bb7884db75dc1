package unnamed

/** Builds the switch, radio and action rows of the options lists. */
object OptionItemFactory {

    /** A switch row; the style arguments (sizes, paddings, end icon) keep the row's defaults. */
    @JvmStatic
    fun toggleItem(
        title: String,
        textSize: Float,
        icon: Any?,
        subtitle: Any?,
        bold: Boolean,
        enabled: Boolean,
        checked: Boolean,
        showDivider: Boolean,
        startIcon: Any?,
        startPadding: Float,
        compact: Boolean,
        alignTop: Boolean,
        endIcon: Any?,
        topPadding: Float,
        bottomPadding: Float,
        key: Any?,
        defaultsMask: Int,
    ): OptionItem4 = OptionItem4(title, startIcon, OptionItem4.Type.TOGGLE, checked, enabled, key)

    /** A radio row of a single-choice list; the style arguments keep the row's defaults. */
    @JvmStatic
    fun radioItem(
        factory: OptionItemFactory,
        title: String,
        subtitle: Any?,
        bold: Boolean,
        endIcon: Any?,
        selected: Boolean,
        icon: Any?,
        enabled: Boolean,
        key: Any?,
        defaultsMask: Int,
    ): OptionItem4 = factory.iconRadioItem(title, selected, icon, key).copy(enabled = enabled)

    /** A row that acts when clicked; bit 2 of [defaultsMask] turns [isLoading] off. */
    @JvmStatic
    fun actionItem(title: String, icon: Any?, isLoading: Boolean, key: Any?, defaultsMask: Int): OptionItem4 =
        OptionItem4(title, icon, OptionItem4.Type.ACTION, false, (defaultsMask and 4) != 0 || !isLoading, key)

    fun iconRadioItem(title: String, selected: Boolean, icon: Any?, key: Any?): OptionItem4 =
        OptionItem4(title, icon, OptionItem4.Type.RADIO, selected, true, key)
}
