package unnamed

import androidx.compose.ui.Alignment

/**
 * Row item holding two buttons with optional spacing, width fill and alignment, plus start and end
 * padding.
 */
data class TwoButtonsItem(
    val buttonOne: ButtonState,
    val buttonTwo: ButtonState,
    val spacedBy: Float? = null,
    val fillMaxWidth: Boolean = false,
    val alignment: Alignment.Horizontal? = null,
    val start: Float = Padding.standard,
    val end: Float = Padding.standard,
) : GroupItem2 {
    /**
     * Has no key.
     */
    override fun getKey(): Any? = null
}
