package unnamed

/** The top of a profile: the verified badge, the name, the advertiser type and when last active. */
data class ProfileHeaderRowItem(
    val badge: IconItem?,
    val name: Any?,
    val advertiserType: Any?,
    val lastActive: Any?,
) : ProfileListItem

/** The advert a profile row stands for, kept for the actions the row offers. */
data class AdvertData(val advert: Advert2)

/** One of the user's adverts on their profile: the advert and the card built for it. */
data class AdvertRowItem(val advertInfo: AdvertData, val item: Any?) : ProfileListItem

/** Which info row of the profile a row is (about me, registered, verified by, ...). */
class ProfileRowId(name: String) : ItemId(name) {
    companion object {
        @JvmField val aboutMeRowId = ProfileRowId("ABOUT_ME")
        @JvmField val registeredRowId = ProfileRowId("REGISTERED")
        @JvmField val verifiedByRowId = ProfileRowId("VERIFIED_BY")
        @JvmField val statusRowId = ProfileRowId("STATUS")
        @JvmField val moveInDateRowId = ProfileRowId("MOVE_IN_DATE")
        @JvmField val lengthOfStayRowId = ProfileRowId("LENGTH_OF_STAY")
    }
}
