/*
 * Immutable description of one compound button row: label and optional subtitle, optional start
 * and end icons, margins, border and rounding flags, horizontal alignment, start and end values
 * and an optional key.
 */
package unnamed

import androidx.compose.ui.Alignment

public data class CompoundButtonItem(
    public val text: Label,
    public val endIcon: IconItem?,
    public val textStartMargin: Float = Padding.defaultMargin,
    public val subtitle: Label? = null,
    val startIcon: IconItem? = null,
    public val startIconStartMargin: Float = Padding.defaultMargin,
    public val leftIndicator: Shape? = null,
    public val withBorder: Boolean = false,
    public val rounded: Boolean = false,
    public val alignment: Alignment.Horizontal = ClickAlignment.Default,
    public val start: Float,
    val end: Float,
    public val key: ActivityResult?,
) : GroupItem2 {
    /**
     * Computed on each read and always null.
     */
    public val stableId: Any?
        get() = null

    public companion object {
        /**
         * Exposed as a static field so Java callers can read it without the companion.
         */
        @JvmField
        public val SAVER: AppHelpers = AppHelpers(14)
    }
}
