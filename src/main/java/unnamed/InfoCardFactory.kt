package unnamed

/** A card that tells of something worth doing: a short label above its title and description, with an optional icon. */
data class InfoCardItem3(
    val label: String?,
    val title: String?,
    val description: String?,
    val icon: IconItem? = null,
) : GroupItem2

/** An info card item; bit 3 of [defaultsMask] set means no icon. */
fun IconFactory.Companion.infoCard(
    label: String?,
    title: String?,
    description: String?,
    icon: IconItem? = null,
    defaultsMask: Int = 0,
): InfoCardItem3 = InfoCardItem3(label, title, description, if ((defaultsMask and 8) != 0) null else icon)
