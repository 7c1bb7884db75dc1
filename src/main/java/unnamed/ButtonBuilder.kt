/*
 * Builds form picker rows by funnelling both public builders into one private helper, which wraps
 * each text as a plain-text label and packs the result into an InputButtonItem. A read-only row
 * always comes out disabled, because each builder passes the negation of readOnly as enabled.
 */
package unnamed

/** Builds the picker rows of the advert forms: a label, the picked value, the error under it and the click key. */
object ButtonBuilder {
    /**
     * Gives zero start and end offsets and no end icon or helper text; for example, readOnly =
     * true yields a row with enabled = false.
     */
    @JvmStatic
    fun selectorRow(label: String, value: String?, error: String?, iconRes: Int, maxLines: Int, readOnly: Boolean, key: Any?, defaults: Int): InputButtonItem =
        item(label, value, error, 0f, 0f, key, !readOnly)

    /**
     * Unlike selectorRow, this also forwards the start and end offsets, end icon and helper text
     * to the row.
     */
    @JvmStatic
    fun selectorField(
        label: String,
        readOnly: Boolean,
        value: String?,
        error: String?,
        helper: String?,
        endIcon: IconItem?,
        leadingIcon: Any?,
        supportingText: String?,
        singleLine: Boolean,
        dense: Boolean,
        focused: Boolean,
        start: Float,
        end: Float,
        key: Any?,
        defaults: Int,
    ): InputButtonItem = item(label, value, error, start, end, key, !readOnly, endIcon, helper)

    /**
     * A null value becomes an empty label, while a null error or helper stays null; a key that
     * already is an ActivityResult is reused, any other non-null key is wrapped, and a null key
     * stays null.
     */
    private fun item(label: String, value: String?, error: String?, start: Float, end: Float, key: Any?, enabled: Boolean, endIcon: IconItem? = null, helper: String? = null) =
        InputButtonItem(
            Label.buildPlainText(label),
            Label.buildPlainText(value.orEmpty()),
            endIcon,
            error?.let { Label.buildPlainText(it) },
            helper?.let { Label.buildPlainText(it) },
            0,
            start,
            end,
            key as? ActivityResult ?: key?.let { ActivityResult(it) },
            enabled,
            null,
        )
}
