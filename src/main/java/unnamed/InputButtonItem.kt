/*
 * Immutable description of an input-style button, with optional error and helper text.
 */
package unnamed

data class InputButtonItem(
    val label: Label,
    val text: Label,
    val endIcon: IconItem?,
    val errorText: Label? = null,
    val helperText: Label? = null,
    val outlineColour: Int,
    val start: Float,
    val end: Float,
    override val key: ActivityResult?,
    val enabled: Boolean = true,
    val sideDivider: Shape?,
) : GhostItem {
    /**
     * This item carries no extra content, so content is always null.
     */
    override val content: Any? = null

    companion object {
        val DEFAULT_CONFIG = CallAdapterFactory(7, false)
    }
}
