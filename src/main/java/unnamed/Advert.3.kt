package unnamed

/**
 * The id overrides the SettingItem member; the advert is carried alongside it.
 */
data class Advert(
    override val id: AdvertId3,
    val advert: AdvertItem,
) : SettingItem
