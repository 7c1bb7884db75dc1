package unnamed

import com.ralletix.model.business.Picture
import com.ralletix.spareroomuk.R

/** What the similar-adverts section reads of an advert's summary: whether it is a development's. */
data class OfferedAdvertSummary(val isDevelopment: Boolean)

/** A development's adverts are placed by its developer. */
fun AdvertOffered.toSummary(): OfferedAdvertSummary =
    OfferedAdvertSummary(advertiser?.role.equals("developer", ignoreCase = true))

/** One room of an offered advert, with the advert it belongs to. */
class SimilarRoom(val advert: AdvertOffered, val room: AdvertOffered.Property.Rooms.Room) {
    /** The room's id, as AdvertMapper2 reads it (its status field), else the advert's. */
    fun getId(): String = room.status ?: advert.id.orEmpty()

    /** The advert's first video, if it has one. */
    fun getVideo(): Video? = advert.videos?.videos?.firstOrNull()
}

/** The advert's rooms; none when it lists none. */
val AdvertOffered.roomsDefault: List<SimilarRoom>
    get() = property?.rooms?.rooms.orEmpty().map { SimilarRoom(this, it) }

/** The room's title: its size, and en suite when it has one. */
fun AdvertDisplayHelper.formatTitle(item: SimilarRoom): String {
    val size = if (item.room.size.equals("single", ignoreCase = true)) R.string.single_room else R.string.double_room
    val title = ResourceUtils.getString(app, size)
    return if (item.room.ensuite == true) title + ", " + ResourceUtils.getString(app, R.string.en_suite) else title
}

/** The advert's area and postcode, as one line. */
fun AdvertDisplayHelper.getAddressLine(item: SimilarRoom): String =
    listOfNotNull(item.advert.property?.location?.area, item.advert.property?.location?.postcode)
        .filter { it.isNotBlank() }
        .joinToString(", ")

/** The room's rent in its own period; a room with no rent gives not_available. */
fun PriceCalculator.formatPrice(item: SimilarRoom): String {
    val rent = item.room.rent
    val amount = rent?.amount?.amount?.toInt()
    val period = if (rent?.billingPeriod.equals("pw", ignoreCase = true)) WeeklyBilling else MonthlyBilling
    return formatPrice(amount?.let { Rent(it, period) }, true)
}

/** An advert tile: the advert it opens, its title, whether it is saved, two detail lines, its video and its key. */
fun AdvertTileModel.Companion.create(
    id: AdvertId,
    title: String,
    isSaved: Boolean,
    subtitle: String?,
    subtitle2: String?,
    photo: Video?,
    key: ItemKey,
): AdvertTileModel =
    AdvertTileModel(
        AdvertId2(id.advertId),
        Label.ofText(1, title),
        IconFactory.icon(R.drawable.ic_no_photo),
        if (isSaved) IconItem(R.drawable.ic_nav_saved, R.color.white_to_alice_blue) else null,
        subtitle?.let { Label.styled(it, maxLines = 1) },
        subtitle2?.let { Label.styled(it, maxLines = 1) },
        null,
        null,
        photo?.let { IconItem(R.drawable.ic_video_filled, R.color.white_to_alice_blue) },
        ActivityResult(key),
    )
