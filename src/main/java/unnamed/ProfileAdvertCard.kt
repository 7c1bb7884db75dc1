package unnamed

/** The card of one of the user's adverts on their profile, and the key its tap sends. */
data class ProfileAdvertCard(
    val title: String,
    val subtitle: String?,
    val location: String?,
    val compact: Boolean,
    val clickKey: ItemKey,
)

/**
 * Builds [advert]'s profile card: its name when [setName], its summary when [setSubtitle], its area
 * when [showAreaOrStreet]; [setViewMode] draws it compact. The other flags ask for parts these
 * adverts do not carry. [showDate] is the key the card's tap sends.
 */
@Suppress("UNUSED_PARAMETER")
fun AdvertDisplayHelper.buildAdvert(
    advert: Advert2,
    setMainImage: Boolean,
    setName: Boolean,
    setHeart: Boolean,
    setSubtitle: Boolean,
    setDate: Boolean,
    setTags: Boolean,
    setLiked: Boolean,
    setViewMode: Boolean,
    showCompactDuration: Boolean,
    showPrice: Boolean,
    showCompletePrice: Boolean,
    useShortMonthFormat: Boolean,
    showAreaOrStreet: Boolean,
    showDate: ItemKey,
): ProfileAdvertCard = ProfileAdvertCard(
    title = if (setName) advert.displayName else "",
    subtitle = if (setSubtitle) advert.summary else null,
    location = if (showAreaOrStreet) advert.location else null,
    compact = setViewMode,
    clickKey = showDate,
)
