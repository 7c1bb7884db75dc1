package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.spareroomuk.R

/**
 * The "about the advertiser" card of an advert read from the server model: the advertiser's name
 * beside the avatar; the model carries no activity or response-rate lines, so those rows are left out.
 */
fun ListingUiFactory.advertiserItem(advert: AbstractAd): UserItem {
    val name = advert.advertiserName.takeIf { it.isNotBlank() }?.let {
        HeadlineBuilder.headline(text = it, style = AdvertiserNameStyle)
    }
    val avatarSize = Spacing.advertiserAvatar
    return UserItem(
        image = AdvertiserAvatar(
            name,
            null,
            R.color.gallery_to_outer_space,
            IconItem(icon = R.drawable.ic_avatar_whole, size = avatarSize),
            null,
            false,
            avatarSize,
            avatarSize,
            AdvertViewModelBase.backgroundShapeOf(AdvertiserCardStyle),
        ),
        title = Label.buildPlainText(getString(R.string.about_the_advertiser)),
        tagLine = Label.buildBodyText(advert.advertiserName),
        advertiserAdvertType = null,
        lastOnline = null,
        responseRate = null,
    )
}
