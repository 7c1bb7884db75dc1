package unnamed

/** The title and place lines of an advert's card. */
object AdvertTitleFormatter {
    fun advertTitle(advert: AdvertModel): String = advert.title.orEmpty()

    /** The neighbourhood and postcode, whichever are known, joined by a comma. */
    fun offeredLocation(advert: OfferedAdvert): String =
        listOf(advert.neighbourhood, advert.postcode).filter { it.isNotBlank() }.joinToString(", ")
}
