package unnamed

/** A row of text with an icon at its end; tapping it sends [key]. */
data class TextRowItem(
    val text: Label,
    val endIcon: IconItem?,
    private val key: ItemKey? = null,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
