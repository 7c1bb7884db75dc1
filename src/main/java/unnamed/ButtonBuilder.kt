package unnamed

/** A row that opens a picker: its label, the picked value, the error under it and its click key. */
data class SelectorButton(val label: String, val value: String?, val error: String?, val enabled: Boolean, val action: Any?)

/** Builds the picker rows of the advert forms. */
object ButtonBuilder {
    @JvmStatic
    fun selectorRow(label: String, value: String?, error: String?, iconRes: Int, maxLines: Int, readOnly: Boolean, action: Any?, defaults: Int): SelectorButton =
        SelectorButton(label, value, error, !readOnly, action)

    @JvmStatic
    fun selectorField(
        label: String,
        readOnly: Boolean,
        value: String?,
        error: String?,
        hint: String?,
        leadingIcon: Any?,
        trailingIcon: Any?,
        supportingText: String?,
        singleLine: Boolean,
        dense: Boolean,
        focused: Boolean,
        startPadding: Float,
        endPadding: Float,
        action: Any?,
        defaults: Int,
    ): SelectorButton = SelectorButton(label, value, error, !readOnly, action)
}
