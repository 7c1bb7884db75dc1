package unnamed

/**
 * A settings row with a switch, or with a radio button when [isRadio]: its label, whether it is on
 * and the key its clicks send.
 */
data class ToggleItem(
    val label: Any?,
    val isChecked: Boolean,
    val isRadio: Boolean,
    val enabled: Boolean,
    @get:JvmName("keyValue") val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key

    companion object {
        /** A switch row; the style arguments (sizes, icons, paddings) keep the row's defaults. */
        @JvmStatic
        fun toggle(
            label: String,
            textSize: Float,
            icon: Any?,
            subtitle: Any?,
            bold: Boolean,
            disabled: Boolean,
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
        ): ToggleItem = ToggleItem(label, checked, false, !disabled, key)

        /** A radio row of a single-choice list. */
        @JvmStatic
        fun radio(label: Any?, isSelected: Boolean, key: Any? = null): ToggleItem =
            ToggleItem(label, isSelected, true, true, key)
    }
}
