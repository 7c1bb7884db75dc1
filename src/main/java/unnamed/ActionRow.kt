package unnamed

/** A tappable row: a leading icon, a title and a subtitle; tapping it sends [key]. */
data class ActionRow(
    val icon: IconItem?,
    val title: Label?,
    val subtitle: Label?,
    private val key: ItemKey?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
