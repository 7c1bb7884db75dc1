package unnamed

/**
 * A check box or radio button row of a filter list. Options of one [group] act as radio buttons;
 * [value] is what the filter stores when the option is checked.
 */
data class CompoundButtonParams(
    override val id: String,
    val style: SelectionStyle,
    val colorTheme: ColorTheme = ColorTheme.ORANGE,
    val title: String? = null,
    val value: String? = null,
    val iconRes: Int? = null,
    var enabled: Boolean = true,
    var checked: Boolean = false,
    val isDefault: Boolean = false,
    val group: String? = null,
    val subtitle: String? = null,
) : FilterItemParams {
    override val key: Any?
        get() = null

    override val type: SelectionStyle
        get() = style

    val leftIcon: Int?
        get() = iconRes
}
