package unnamed

/** An advert as a card of a list: its title, kind, three lines under it, its photo and an end icon. */
data class AdvertCardRow(
    val id: AdvertId,
    val title: String?,
    val isOffered: Boolean,
    val subtitle: String?,
    val subtitle2: String?,
    val subtitle3: String?,
    val photo: Any?,
    val icon: IconItem?,
    override val key: ActivityResult?,
) : GhostItem

object AdvertCard {
    fun create(
        id: AdvertId,
        title: String?,
        isOffered: Boolean = true,
        subtitle: String? = null,
        subtitle2: String? = null,
        subtitle3: String? = null,
        photo: Any? = null,
        icon: IconItem? = null,
        key: ActivityResult? = null,
    ): AdvertCardRow = AdvertCardRow(id, title, isOffered, subtitle, subtitle2, subtitle3, photo, icon, key)
}
