package unnamed

/** A placeholder advert card of the profile list, shown while adverts load. */
data class ProfileGhostAdvertItem(val advert: AdvertSkeletonItem) : SettingItem {
    override val id: AdvertId3 get() = ProfileRowId.ghostRowId
}
