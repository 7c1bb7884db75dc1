package unnamed

/**
 * Supplies an AdvertId3 on demand through id.
 */
interface SettingItem {

    val id: AdvertId3
}
