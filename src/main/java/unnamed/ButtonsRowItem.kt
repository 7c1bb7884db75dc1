/*
 * Row of buttons with optional spacing and alignment; end padding defaults to start, and the key
 * is always null.
 */
package unnamed

data class ButtonsRowItem(
    val buttons: ItemList,
    val spacedBy: Float?,
    val alignment: ClickAction? = DefaultAlignment,
    val start: Float = Padding.medium,
    val end: Float = start
) : GroupItem2 {
    override val key: Any?
        get() = null
}
