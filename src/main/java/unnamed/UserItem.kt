package unnamed

/**
 * The advertiser's avatar block: name and member-since lines over a coloured circle holding the
 * avatar icon, with an optional badge icon; [width] and [height] give its size.
 */
class AdvertiserAvatar(
    val name: Any?,
    val memberSince: Label?,
    val backgroundColor: Int,
    val icon: IconItem,
    val badge: IconItem?,
    val selected: Boolean,
    val width: Float,
    val height: Float,
    val backgroundShape: Any?,
)

/** The "about the advertiser" card of a listing: avatar, title, tag line and activity lines. */
class UserItem(
    val image: AdvertiserAvatar,
    val title: Label,
    val tagLine: Label,
    val advertiserAdvertType: Label?,
    val lastOnline: Label?,
    val responseRate: Label?,
) : UiItem2
