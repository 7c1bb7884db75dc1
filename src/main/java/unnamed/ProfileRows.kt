package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd

/** The top of a profile: the verified badge, the name, the advertiser type and when last active. */
data class ProfileHeaderRowItem(
    val badge: IconItem?,
    val name: Any?,
    val advertiserType: Any?,
    val lastActive: Any?,
) : ProfileListItem {
    override val id: AdvertId3 get() = ProfileRowId.headerRowId
}

/** The profile list's title row. */
typealias ProfileTitleItem = ProfileHeaderRowItem

/** The advert a profile row stands for, kept for the actions the row offers; it tells the row apart. */
data class AdvertData(val advert: AbstractAd) : AdvertId3

/** One of the user's adverts on their profile: the advert and the card built for it. */
data class AdvertRowItem(val advertInfo: AdvertData, val item: AdvertItem) : ProfileListItem {
    override val id: AdvertId3 get() = advertInfo
}

typealias ProfileAdvertItem = AdvertRowItem

/** Which row of the profile a row is (about me, registered, verified by, ...). */
class ProfileRowId(name: String) : ItemId(name), AdvertId3 {
    companion object {
        @JvmField val headerRowId = ProfileRowId("HEADER")
        @JvmField val spaceRowId = ProfileRowId("SPACE")
        @JvmField val ghostRowId = ProfileRowId("GHOST_ADVERT")
        @JvmField val aboutMeRowId = ProfileRowId("ABOUT_ME")
        @JvmField val registeredRowId = ProfileRowId("REGISTERED")
        @JvmField val verifiedByRowId = ProfileRowId("VERIFIED_BY")
        @JvmField val statusRowId = ProfileRowId("STATUS")
        @JvmField val moveInDateRowId = ProfileRowId("MOVE_IN_DATE")
        @JvmField val lengthOfStayRowId = ProfileRowId("LENGTH_OF_STAY")
    }
}
