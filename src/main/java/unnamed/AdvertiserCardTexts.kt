package unnamed

// The advertiser card's texts ListingUiFactory reads from the AdvertDisplayHelper built with the
// Application constructor (fifth: advertiser type options builder, sixth: date utils).

val AdvertDisplayHelper.advertiserTypeOptionsBuilder: AdvertFormFields
    get() = fifth as AdvertFormFields

val AdvertDisplayHelper.dateFormatter: DateUtils
    get() = sixth as DateUtils

/** The label of an advertiser type the API names ("agent", "live_in_landlord", ...); null for an unknown one. */
fun AdvertFormFields.typeLabel(type: String, isNotCoLive: Boolean): String? =
    type.toAdvertiserType(false)?.let { advertiserLabel(it, isNotCoLive) }

/** An advertiser without a type has no type label. */
@Suppress("UNUSED_PARAMETER")
fun AdvertDisplayHelper.advertiserTypeLabel(advertiser: OtherAdvertiser): String? = null

/** The card's advertiser carries no joining date, so there is no member-since text. */
@Suppress("UNUSED_PARAMETER")
fun AdvertDisplayHelper.memberSinceText(advertiser: CardAdvertiser): String? = null

/** How long ago the advertiser was last active; null when unknown. */
fun DateUtils.formatRelative(lastActive: Clock?): String? = DateUtils.formatTimeAgo(this, lastActive?.date)

/** The line under the advertiser's name: the advertiser type when known, else the name. */
fun AdvertDisplayHelper.Companion.advertiserTagLine(advertiser: CardAdvertiser): String =
    (advertiser as? TypedAdvertiser)?.advertiserType ?: advertiser.name.orEmpty()
