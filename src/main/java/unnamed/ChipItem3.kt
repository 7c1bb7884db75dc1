package unnamed

/** A coloured chip with its text, trailing icon and click key, e.g. a conversation label. */
data class ChipItem3(
    val chipId: Any?,
    val text: Label,
    val color: Int,
    val icon: IconItem? = null,
    val key: ItemKey? = null,
) : ChipItem(chipId)
