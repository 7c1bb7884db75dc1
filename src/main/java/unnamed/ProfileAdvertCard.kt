package unnamed

/** One advert as a profile's adverts section shows it: the advert and which parts of its card are drawn. */
data class ProfileAdvertCard(
    val advert: Advert2,
    val setMainImage: Boolean,
    val setName: Boolean,
    val setHeart: Boolean,
    val setSubtitle: Boolean,
    val setDate: Boolean,
    val setTags: Boolean,
    val setLiked: Boolean,
    val setViewMode: Boolean,
    val showCompactDuration: Boolean,
    val showPrice: Boolean,
    val showCompletePrice: Boolean,
    val useShortMonthFormat: Boolean,
    val showAreaOrStreet: Boolean,
    val showDate: ActionHandler?,
)

/** The card of [advert] for a profile's adverts section; [showDate] is the key its clicks carry. */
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
    showDate: ActionHandler?,
): ProfileAdvertCard = ProfileAdvertCard(
    advert, setMainImage, setName, setHeart, setSubtitle, setDate, setTags, setLiked, setViewMode,
    showCompactDuration, showPrice, showCompletePrice, useShortMonthFormat, showAreaOrStreet, showDate,
)

/** The click key of a profile's advert row: it carries the advert it opens. */
fun ProfileSummaryBuilder.buildAdvertActions(advertInfo: AdvertData): ActionHandler = ItemKey(advertInfo)
