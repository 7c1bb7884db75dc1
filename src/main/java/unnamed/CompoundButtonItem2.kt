package unnamed

/**
 * A radio-style choice row: its label and subtitle, whether it is chosen and can be changed, and
 * either a trailing icon (a locked choice) or a radio button (a selectable one) with its tag.
 */
data class CompoundButtonItem2(
    val label: String,
    val subtitle: String?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val trailingIcon: IconItem?,
    val showRadioButton: Boolean,
    val tag: Any?,
) {
    companion object {
        fun locked(label: String, subtitle: String?, isSelected: Boolean, isEnabled: Boolean, trailingIcon: IconItem?) =
            CompoundButtonItem2(label, subtitle, isSelected, isEnabled, trailingIcon, false, null)

        fun selectable(label: String, subtitle: String?, isSelected: Boolean, showRadioButton: Boolean, tag: Any?) =
            CompoundButtonItem2(label, subtitle, isSelected, true, null, showRadioButton, tag)
    }
}
