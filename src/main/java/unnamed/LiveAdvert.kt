package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.CampaignAdOffered
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.CampaignAdvert

/** A featured-ads campaign's advert, as the live adverts list reads it. */
typealias LiveAdvert = CampaignAdvert

fun CampaignAdvert.id(): String = id

/**
 * The campaign's advert as the app's offered-advert model reads it: the campaign's answer carries the
 * advert's property (as [CampaignAdOffered]) and, beside it, the advert's id.
 */
fun CampaignAdvert.advert(): AdvertOffered {
    val property = advert.property?.let { p ->
        AdvertOffered.Property(
            null, p.roomsCount, p.isWhole, p.type,
            p.location?.let { AdvertOffered.Property.Location(it.area, it.postcode) },
            p.rooms?.let { r -> AdvertOffered.Property.Rooms(r.rooms?.map { AdvertOffered.Property.Rooms.Room(null, it.size, it.ensuite, null) }) },
            null
        )
    }
    return AdvertOffered(id, property, null, null, null, null)
}

fun CampaignAdvert.bid(): LiveBid = LiveBid(bid)

/** An active campaign advert is being featured. */
fun CampaignAdvert.isFeatured(): Boolean = isActive()

/** A live advert's bid amount. */
class LiveBid(private val amount: Amount) {
    fun currency(): String = amount.currency

    fun amount(): Double = amount.toDecimal()
}

/** The advert's reference, the id it is quoted by. */
fun AbstractAd.reference(): String = id

/** The line under an advert's title in the lists. */
fun AdvertDisplayHelper.subtitle(advert: AbstractAd): String = getSubtitle(advert)

/** A live advert's bid: its type (default or custom) and its price per click. */
data class BidDetails(
    val showBidType: Boolean,
    val bidTypeLabel: String,
    val bidTypeValue: String,
    val highlightBidType: Boolean,
    val showBidPerClick: Boolean,
    val bidPerClickLabel: String,
    val bidPerClickValue: String,
)

/**
 * The texts and parts of an advert card: the advert, its photo, badges and buttons (unset here),
 * title, description and bid.
 */
data class AdvertCardData(
    val advert: AbstractAd,
    val imageUrl: String?,
    val outline: Any?,
    val nowLetBadge: Any?,
    val freeToContactBadge: Any?,
    val hiddenBadge: Any?,
    val userTypeBadge: Any?,
    val upgradeBadge: Any?,
    val statusBadge: Any?,
    val mondayFridayBadge: Any?,
    val title: String,
    val description: String,
    val bid: BidDetails?,
    val infoBar: Any?,
    val saveButton: Any?,
    val hideButton: Any?,
    val compactMode: Boolean,
    val canShowBottomMargin: Boolean,
    val key: Any?,
    val mask: Int,
)

/** An advert card of a list, under its key. */
data class AdvertItem4(val key: AdvertListKey, val data: AdvertCardData)

/**
 * The featured ads hub's rows: each campaign advert as a [com.ralletix.model.business.fads.FeaturedAdsAdvertItem]
 * (its card's title, and its description and bid under it), with the list's headers and spaces.
 */
fun PropertyOfferedAdvertBuilder.buildItems(adverts: List<AdvertCore>): List<Any> = liveAdvertItems(adverts).map { row ->
    if (row !is AdvertItem4) return@map row
    val bid = row.data.bid?.let { "${it.bidTypeLabel}: ${it.bidTypeValue}\n${it.bidPerClickLabel}: ${it.bidPerClickValue}" }
    com.ralletix.model.business.fads.FeaturedAdsAdvertItem(
        row.key.id.toString(),
        com.ralletix.model.business.AdvertItem(row.data.advert, title = row.data.title, subTitle = listOfNotNull(row.data.description, bid).joinToString("\n"))
    )
}
