package unnamed

/**
 * One room of the rooms step: its title and type, the action text, the availability status, the
 * rent and the en-suite and furnished icons, with its horizontal padding and click key.
 */
data class RoomCardItem(
    val title: String,
    val roomType: String?,
    val actionText: Label,
    val isComplete: Boolean,
    val status: Any?,
    val showArrow: Boolean,
    val rent: Any?,
    val ensuiteIcon: IconItem?,
    val furnishedIcon: IconItem?,
    val start: Float,
    val end: Float,
    val key: ItemKey,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
