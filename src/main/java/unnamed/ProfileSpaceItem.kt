package unnamed

/** A blank row of the profile list. */
data class ProfileSpaceItem(val info: SpaceItem7) : SettingItem {
    override val id: AdvertId3 get() = ProfileRowId.spaceRowId
}
